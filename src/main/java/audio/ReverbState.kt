/*
 * Created at construction; the constructor throws if the effect cannot be created.
 */
package audio

import android.media.audiofx.EnvironmentalReverb

/** The app's one EnvironmentalReverb on the global output mix (session 0). */
class ReverbState {
    val reverb = EnvironmentalReverb(0, 0)
}
