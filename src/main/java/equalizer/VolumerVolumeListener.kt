/*
 * Has the same shape as the other knob listeners: paintedCount goes to setVolumerLevel and the
 * other three arguments are dropped.
 */
package equalizer

import com.music.equalizer.app.ui.main.equalizer.EqualizerFragment

/** Gain knob: the lit-dot count sets the loudness level. */
class VolumerVolumeListener(private val fragment: EqualizerFragment) : (Int, Double, Double, Int) -> Unit {
    override fun invoke(paintedCount: Int, degrees: Double, radians: Double, lastCount: Int) {
        fragment.setVolumerLevel(paintedCount)
        // The vibrate setting is read fresh each time rather than cached.
        if (fragment.viewModel.repository.presetStore.isVibrateEnabled) fragment.systemManager.vibrate()
    }
}
