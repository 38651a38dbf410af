/*
 * Both knobs feed the same gain setter, so the later call wins; stop and disable switch the shared
 * effect off for every helper.
 */
package audio

import android.app.Application
import android.content.Context
import android.media.audiofx.AudioEffect
import android.media.audiofx.LoudnessEnhancer
import java.util.WeakHashMap

/**
 * Loudness boost on the global output mix (session 0). Levels and volumes are percentages
 * (0..100) of MAX_GAIN_MB.
 */
class FragmentHelper(context: Context, app: Application) {
    // One LoudnessEnhancer for the app, though each fragment component builds its own helper.
    private val loudness = appLoudness.getOrPut(app) { LoudnessEnhancer(0) }

    @JvmField
    val effect: AudioEffect = loudness

    /** Gain knob of the equalizer screen. */
    fun setLevel(level: Int) = boost(level)

    /** Knob of the volume boost screen. */
    fun setVolume(percent: Int) = boost(percent)

    private fun boost(percent: Int) {
        // Example: 50 gives 50*2000/100 = 1000 mB; integer math makes 1 give 20.
        loudness.setTargetGain(percent * MAX_GAIN_MB / 100)
        // Every boost re-enables the effect, undoing an earlier disable or stop.
        loudness.enabled = true
    }

    fun disable() {
        loudness.enabled = false
    }

    /** Drops the gain to zero and turns the effect off. */
    fun stop() {
        loudness.setTargetGain(0)
        disable()
    }

    companion object {
        private const val MAX_GAIN_MB = 2000
        /**
         * Weak keys: the entry lives as long as the Application object does.
         */
        private val appLoudness = WeakHashMap<Application, LoudnessEnhancer>()
    }
}
