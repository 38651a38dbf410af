/*
 * A thin pass-through to PresetStore in which each getter reads the store at call time, so nothing
 * here caches a value.
 */
package equalizer.fragment

import app.prefs.PresetStore

/** Store access of the equalizer screen. */
class EqualizerModel(val presetStore: PresetStore) {
    /**
     * This is read on each call, so a change to selectedPreset in the store shows up at the next
     * call.
     */
    fun getCurrentPreset() = presetStore.selectedPreset

    /** The store, under the name the equalizer screen reads its user presets and tutorial from. */
    val preferences get() = presetStore

    /** Whether the equalizer switch is on (EQ_IS_ON). */
    fun getEqualizerStatus() = presetStore.eqOn
}
