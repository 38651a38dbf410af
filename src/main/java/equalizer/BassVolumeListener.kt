/*
 * Of the four values a knob reports, only paintedCount is used, and the angles and lastCount are
 * ignored.
 */
package equalizer

import com.music.equalizer.app.ui.main.equalizer.EqualizerFragment

/** Bass knob: the lit-dot count sets the BassBoost strength. */
class BassVolumeListener(private val fragment: EqualizerFragment) : (Int, Double, Double, Int) -> Unit {
    override fun invoke(paintedCount: Int, degrees: Double, radians: Double, lastCount: Int) {
        fragment.setBassStrength(paintedCount)
        // The vibrate flag is read on every call, so switching it takes effect at the next knob
        // change.
        if (fragment.viewModel.repository.presetStore.isVibrateEnabled) fragment.systemManager.vibrate()
    }
}
