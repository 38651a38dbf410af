/*
 * Answers a tap in the equalizer's preset popup using only the item's title. The device list is
 * searched first, so if a name appears in both lists the device preset wins. A device preset is
 * applied by its position in that list. A library preset is set band by band. Either way the view
 * model then records the name as selected, and the click is reported as handled.
 */
package popup

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.theme.PresetModel
import com.music.equalizer.app.ui.main.equalizer.EqualizerFragment
import equalizer.BandLevelModel

/**
 * Resolves a preset popup item by its title: a device preset is applied by the Equalizer itself,
 * a library or user preset by setting its dB levels band by band. The sticks follow either way.
 */
class PresetMenuListener(
    private val fragment: EqualizerFragment,
    private val devicePresets: List<String>,
    private val libraryPresets: List<PresetModel>
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val name = item.title.toString()
        val manager = fragment.em
        // indexOf gives -1 for a title that is not a device preset name, which sends it to the
        // library branch.
        val deviceIndex = devicePresets.indexOf(name)
        if (deviceIndex >= 0) {
            manager.equalizer.usePreset(deviceIndex.toShort())
            // The device reports band levels in millibels, and integer division by 100 gives dB
            // for the stick, e.g. 700 becomes 7.
            fragment.renderedStickViews.forEachIndexed { band, stick ->
                stick.setValue(manager.equalizer.getBandLevel(band.toShort()) / 100)
            }
        } else {
            // The title must match a library preset's name here, because first throws when nothing
            // matches.
            val levels = libraryPresets.first { it.presetName == name }.levels
            // zip stops at the shorter list, so sticks without a level, or levels without a stick,
            // are left as they are.
            fragment.renderedStickViews.zip(levels).forEachIndexed { band, (stick, level) ->
                manager.setBandLevel(BandLevelModel(level, band.toShort()))
                stick.setValue(level)
            }
        }
        fragment.viewModel.selectPreset(name)
        return true
    }
}
