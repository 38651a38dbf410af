/*
 * Each instance is tied to one band through model, and every value it receives goes out as that
 * band's level before any vibration.
 */
package equalizer

import com.music.equalizer.app.ui.main.equalizer.EqualizerFragment

/** A dragged stick sets its level (dB) on its band; the stick keeps the value until pause saves it. */
class StickChangeListener(
    private val fragment: EqualizerFragment,
    private val model: FrequencyBandModel
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // Each call goes straight to setBandLevel with no change check, so a repeated value is set
        // again.
        fragment.em.setBandLevel(BandLevelModel(value, model.band))
        if (fragment.viewModel.repository.presetStore.isVibrateEnabled) fragment.systemManager.vibrate()
    }
}
