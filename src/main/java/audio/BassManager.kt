/*
 * The effect is created during construction; AudioEffect constructors throw when it cannot be
 * created.
 */
package audio

import android.media.audiofx.AudioEffect
import android.media.audiofx.BassBoost

/** The app's one BassBoost on the global output mix (session 0). */
class BassManager {
    val bassBoost = BassBoost(0, 0)

    @JvmField
    val effect: AudioEffect = bassBoost
}
