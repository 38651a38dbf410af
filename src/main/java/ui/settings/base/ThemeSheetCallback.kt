/*
 * Handles a tap in the theme bottom sheet. The sheet closes first. The cover then either sends a
 * free user to the premium dialog or becomes the stored custom theme before the main activity is
 * opened again.
 */
package ui.settings.base

import app.adapter.AdapterItem
import app.sheet.RecyclerBottomSheet
import com.music.equalizer.app.ui.main.settings.SettingsFragment
import theme.cover.ThemeCoverDTO

/**
 * A theme shown as locked opens the premium dialog and changes nothing; any other theme is stored
 * and the main screen is started afresh (as after a purchase), so that it and the view models that
 * cache the theme take it on.
 */
class ThemeSheetCallback(
    private val fragment: SettingsFragment,
    private val sheet: RecyclerBottomSheet
) : (AdapterItem, Int) -> Unit {

    override fun invoke(item: AdapterItem, position: Int) {
        val cover = item as ThemeCoverDTO
        val activity = fragment.requireActivity()
        // The sheet is dismissed on both paths, including the refused one.
        sheet.dismiss()
        // This is the same test as ProLastComparator's, so exactly the covers sorted last are
        // refused.
        if (cover.showProViews && cover.theme.isLocked) {
            fragment.billingManager.showPremiumDialog(activity, activity.supportFragmentManager, SettingsFragment::class.java.simpleName)
            return
        }
        fragment.viewModel.settingsRepository.presetStore.setCustomTheme(cover.theme)
        fragment.systemManager.openMainActivity()
    }
}
