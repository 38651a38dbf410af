/*
 * The Virtualizer is created during construction; effect is the same object typed as AudioEffect.
 */
package audio

import android.media.audiofx.AudioEffect
import android.media.audiofx.Virtualizer

/** The app's one Virtualizer (the 3D knob) on the global output mix (session 0). */
class BassState {
    val virtualizer = Virtualizer(0, 0)

    @JvmField
    val effect: AudioEffect = virtualizer
}
