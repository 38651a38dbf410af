/*
 * Only paintedCount reaches the fragment, and the angles and lastCount passed by the knob are
 * ignored.
 */
package equalizer

import com.music.equalizer.app.ui.main.equalizer.EqualizerFragment

/** 3D knob: the lit-dot count sets the Virtualizer strength. */
class VirtualizerVolumeListener(private val fragment: EqualizerFragment) : (Int, Double, Double, Int) -> Unit {
    override fun invoke(paintedCount: Int, degrees: Double, radians: Double, lastCount: Int) {
        fragment.setVirtualizerStrength(paintedCount)
        // Vibration follows the strength change and is checked against the stored flag on every
        // call.
        if (fragment.viewModel.repository.presetStore.isVibrateEnabled) fragment.systemManager.vibrate()
    }
}
