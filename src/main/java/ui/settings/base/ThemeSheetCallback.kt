package ui.settings.base

import app.adapter.AdapterItem
import app.sheet.RecyclerBottomSheet
import com.music.equalizer.app.ui.main.settings.SettingsFragment
import theme.cover.ThemeCoverDTO

/**
 * A theme shown as locked opens the premium dialog and changes nothing; any other theme is stored
 * and the activity is recreated so that it takes the theme on.
 */
class ThemeSheetCallback(
    private val fragment: SettingsFragment,
    private val sheet: RecyclerBottomSheet
) : (AdapterItem, Int) -> Unit {

    override fun invoke(item: AdapterItem, position: Int) {
        val cover = item as ThemeCoverDTO
        val activity = fragment.requireActivity()
        sheet.dismiss()
        if (cover.showProViews && cover.theme.isLocked) {
            fragment.billingManager.showPremiumDialog(activity, activity.supportFragmentManager, SettingsFragment::class.java.simpleName)
            return
        }
        fragment.viewModel.settingsRepository.presetStore.setCustomTheme(cover.theme)
        activity.recreate()
    }
}
