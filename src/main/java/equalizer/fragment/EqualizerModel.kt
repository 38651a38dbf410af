package equalizer.fragment

import app.prefs.PresetStore

/** Store access of the equalizer screen. */
class EqualizerModel(val presetStore: PresetStore) {
    fun getCurrentPreset() = presetStore.selectedPreset

    /** Whether the equalizer switch is on (EQ_IS_ON). */
    fun getEqualizerStatus() = presetStore.eqOn
}
