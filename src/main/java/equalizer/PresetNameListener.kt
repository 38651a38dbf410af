/*
 * Appends one new preset built from the current stick values and writes the whole list back, so
 * the stored list grows by one on each save.
 */
package equalizer

import app.theme.PresetModel
import com.music.equalizer.app.ui.main.equalizer.EqualizerFragment

/** Saves the shown sticks' levels as a user preset under the typed name (Paper, SAVED_PRESET_LIST). */
class PresetNameListener(private val fragment: EqualizerFragment) : (String) -> Unit {
    override fun invoke(name: String) {
        val presetStore = fragment.viewModel.repository.presetStore
        val list = presetStore.presets
        // Values are taken in renderedStickViews order, and no check guards against an empty or
        // repeated name, so saving "Rock" twice leaves two entries.
        list += PresetModel(name, fragment.renderedStickViews.map { it.currentValue })
        presetStore.book.write("SAVED_PRESET_LIST", list)
    }
}
