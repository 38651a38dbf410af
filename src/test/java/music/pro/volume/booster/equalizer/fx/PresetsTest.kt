/*
 * Robolectric tests of choosing and saving equalizer presets on the main screen. Each test
 * instance starts MainActivity, finds the EqualizerFragment in the nav host and empties the preset
 * store's book. The helpers drive the UI: savePreset goes through the toolbar item and its dialog,
 * popup through the preset card's list, and viaSettings through a round trip to Settings. Results
 * are read both from the shadowed Equalizer's band levels in millibels and from the first five
 * stick views, which hold a hundredth of those levels (600 mB shows as 6).
 */
package music.pro.volume.booster.equalizer.fx

import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.prefs.PresetStore
import app.theme.PresetModel
import com.music.equalizer.app.ui.main.equalizer.EqualizerFragment
import com.music.equalizer.app.ui.main.settings.SettingsFragment
import databinding.FragmentEqualizerBinding
import music.pro.volume.booster.equalizer.fx.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PresetsTest {
    private val main = AppStart.startMain().get()
    /**
     * The fragment lives in the nav host's child manager, not in the activity's own manager.
     */
    private val eq = main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        .childFragmentManager.fragments.first { it is EqualizerFragment } as EqualizerFragment
    private val eqBinding get() = eq.binding as FragmentEqualizerBinding
    private val store: PresetStore get() = eq.viewModel.repository.presetStore

    init {
        // Kotlin runs initializers in order, so main and eq are already built when this empties
        // the book.
        store.book.destroy() // Paper keeps its book (and files) from an earlier test in this JVM
    }

    /** Taps the toolbar's save item twice (one dialog opens), types [name] and taps Save (or Cancel). */
    private fun savePreset(name: String, save: Boolean = true): DialogFragment {
        // Tapping twice checks that a second tap opens no second dialog; single() below fails if
        // one does.
        repeat(2) { (main.binding as ActivityMainBinding).mainToolbar.menu.performIdentifierAction(R.id.savePresetID, 0) }
        ShadowLooper.idleMainLooper()
        val dialog = eq.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val view = dialog.requireDialog().window!!.decorView
        val theme = ContextCompat.getColor(main, store.getCustomTheme().colorModel.colorDark)
        // The dialog header must use the stored theme's dark color.
        assertEquals(theme, view.findViewById<TextView>(R.id.header).currentTextColor)
        view.findViewById<EditText>(R.id.presetName).setText(name)
        view.findViewById<View>(if (save) R.id.saveBtn else R.id.cancelBtn).performClick()
        ShadowLooper.idleMainLooper()
        return dialog
    }

    /** Opens the preset card's popup and returns its titles; taps [pick] if given. */
    private fun popup(pick: String? = null): List<String> {
        eqBinding.presetCardView.performClick()
        ShadowLooper.idleMainLooper()
        // The list comes from the last popup window the application shadow recorded.
        val list = shadowOf(main.application).latestPopupWindow.contentView as ListView
        val titles = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        if (pick != null) list.performItemClick(null, titles.indexOf(pick), 0)
        ShadowLooper.idleMainLooper()
        return titles
    }

    private fun bands() = (0 until 5).map { eq.em.equalizer.getBandLevel(it.toShort()).toInt() }
    private fun sticks() = eq.stickViewList.take(5).map { it.currentValue }

    /** Visits Settings through the toolbar and comes back; returns the presets Settings holds. */
    private fun viaSettings(): Any? {
        (main.binding as ActivityMainBinding).mainToolbar.menu.performIdentifierAction(R.id.settingsFragment, 0)
        ShadowLooper.idleMainLooper()
        // eq's parent manager is the nav host's manager, which holds only Settings after the
        // navigation.
        val settings = eq.parentFragmentManager.fragments.single() as SettingsFragment
        main.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        // This is read after Settings has been left, so it gives the list Settings loaded.
        return settings.viewModel.presets.value
    }

    @Test
    fun popupListsDevicePresetsThenLibraryThenUserOnes_andTurnsTheEqualizerOn() {
        savePreset("Mine")
        savePreset("Party")
        assertFalse(eqBinding.eqCheckBox.isChecked)
        // The device names match PhoneAudioEffects.PRESETS. The library's four come next, then
        // user presets in the order they were saved.
        assertEquals(listOf("Normal", "Classical", "Dance", "Rock", "Acoustic", "Electronic", "Latin", "Piano", "Mine", "Party"), popup())
        // Opening the list alone turned the equalizer on.
        assertTrue(eqBinding.eqCheckBox.isChecked)
        assertTrue(eq.em.equalizer.enabled)
    }

    @Test
    fun choosingAPresetSetsBandsSticksCardAndSelection() {
        viaSettings() // the sticks of the view shown again must follow
        popup("Dance")
        assertEquals(listOf(600, 0, 200, 400, 100), bands())
        assertEquals(listOf(6, 0, 2, 4, 1), sticks())
        assertEquals("Dance", eqBinding.presetText.text.toString())
        popup("Latin")
        // Latin, a library preset, gives 300, 0, -200, -100, 400 mB, shown on the sticks as 3, 0,
        // -2, -1, 4.
        assertEquals(listOf(300, 0, -200, -100, 400), bands())
        assertEquals(listOf(3, 0, -2, -1, 4), sticks())
        // Mine captures the Latin sticks. Choosing Rock and then Mine must bring those levels back
        // to the bands, the sticks and the selection.
        savePreset("Mine")
        popup("Rock")
        popup("Mine")
        assertEquals(listOf(300, 0, -200, -100, 400), bands())
        assertEquals(listOf(3, 0, -2, -1, 4), sticks())
        assertEquals("Mine", eqBinding.presetText.text.toString())
        assertEquals("Mine", store.selectedPreset)
    }

    @Test
    fun savePresetDialogStoresTheStickLevels_onceAtATime_cancelStoresNothing() {
        viaSettings()
        popup("Classical")
        val dialog = savePreset("Kept")
        // Tapping Save closed the dialog.
        assertFalse(dialog.isAdded)
        savePreset("Dropped", save = false)
        // Classical's {500, 300, -200, 400, 400} mB were on the sticks as 5, 3, -2, 4, 4. The
        // cancelled Dropped adds nothing.
        val kept = listOf(PresetModel("Kept", listOf(5, 3, -2, 4, 4)))
        assertEquals(kept, store.presets)
        // Settings reads the same single preset back after navigating there.
        assertEquals(kept, viaSettings())
    }
}
