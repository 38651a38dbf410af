/*
 * Applies a preset picked in the settings bottom sheet only through the preset store. The name
 * becomes the selected preset, each level is written under its band's stick-id key, and then the
 * sheet closes.
 */
package ui.settings.base

import app.adapter.AdapterItem
import app.sheet.RecyclerBottomSheet
import com.music.equalizer.app.ui.main.settings.SettingsFragment
import music.pro.volume.booster.equalizer.fx.R

/**
 * Selects the chosen saved preset: it becomes the selected preset and its levels are stored as the
 * sticks' levels ("STICK_VALUE_" + stick id, band by band), which the equalizer screen reads back.
 */
class PresetSheetCallback(
    private val fragment: SettingsFragment,
    private val sheet: RecyclerBottomSheet
) : (AdapterItem, Int) -> Unit {

    override fun invoke(item: AdapterItem, position: Int) {
        // The sheet's items are built from presets in the same order.
        val preset = fragment.viewModel.presets.value!![position]
        val store = fragment.viewModel.settingsRepository.presetStore
        store.setSelectedPreset(preset.presetName)
        // All bands go into one editor, so they are written together by one apply.
        val editor = store.preferences.edit()
        // Level i goes under the i-th stick id. E.g. levels [3, -2] write only the band1 and band2
        // keys, and the other bands keep their stored values.
        preset.levels.forEachIndexed { index, level -> editor.putInt("STICK_VALUE_" + stickIds[index], level) }
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply()
        sheet.dismiss()
    }

    private companion object {
        /**
         * These are the stick view ids in band order. The equalizer screen's own keys use the same
         * ids, e.g. band2 for its 230 Hz stick.
         */
        val stickIds = listOf(
            R.id.band1, R.id.band2, R.id.band3, R.id.band4, R.id.band5,
            R.id.band6, R.id.band7, R.id.band8, R.id.band9, R.id.band10
        )
    }
}
