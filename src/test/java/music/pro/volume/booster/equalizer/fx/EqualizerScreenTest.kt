/*
 * Drives the equalizer screen end to end. Preferences are written before start, sticks and knobs
 * are dragged with synthetic touches, and effect values are read back from the fragment's
 * managers. After the device effects are zeroed by hand, the same values must return on a full
 * restart, which shows they come from storage. The drag helper saves a window picture between move
 * and lift, because knobs report the dots they drew last.
 */
package music.pro.volume.booster.equalizer.fx

import android.content.Context
import android.media.audiofx.LoudnessEnhancer
import android.os.SystemClock
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import com.music.equalizer.app.ui.main.MainActivity
import com.music.equalizer.app.ui.main.equalizer.EqualizerFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** The equalizer screen's band sticks and bass / 3D / gain knobs reach the audio effects. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class EqualizerScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The file is named by the app_name string, the same file from which the screen reads the
     * saved +7 dB at start.
     */
    private val prefs get() = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE)

    /**
     * The equalizer is the first child of the first top-level fragment.
     */
    private fun equalizer(main: MainActivity) =
        main.supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as EqualizerFragment

    /** A finger moved to (x, y) of the view and lifted there; a knob reports the dots drawn last. */
    private fun drag(main: MainActivity, view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // Only a move and an up are sent, both at the same point and time.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0))
        AppStart.snap(main, "equalizer_drag") // draws a frame
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0))
        // Idling runs what the lift posted to the main looper before the caller asserts.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun sticksAndKnobsSetTheEffectsAndComeBack() {
        // The EQ is on (sticks and knobs unlocked); the 230 Hz band was saved at +7 dB
        prefs.edit().putBoolean("EQ_IS_ON", true).putInt("STICK_VALUE_" + R.id.band2, 7).commit()
        val main = AppStart.startMain()
        var f = equalizer(main.get())
        AppStart.snap(main.get(), "equalizer")
        // This effect object is checked again after the restart, so the new screen must apply its
        // levels to it.
        val eq = f.em.equalizer

        // One stick per device band, named from its centre frequency, spanning the device's 30 dB
        assertEquals(listOf("60 Hz", "230 Hz", "910 Hz", "3 Khz", "14 Khz"), f.stickViewList.take(5).map { it.stickName })
        // 0 is VISIBLE and 8 is GONE, so the five device bands show sticks and the other five are
        // hidden.
        assertEquals(listOf(0, 0, 0, 0, 0, 8, 8, 8, 8, 8), f.stickViewList.map { it.visibility })
        // A range of 30 is the span from -15 to +15 dB.
        assertEquals(30, f.stickViewList[0].getValueArrange())
        // The saved level opens on its stick and is on the device before any drag
        assertEquals(7, f.stickViewList[1].currentValue)
        // Levels reach the device in millibels, so 7 dB is 700.
        assertEquals(700.toShort(), eq.getBandLevel(1))

        // Sticks dragged to the top and the bottom set +15 / -15 dB, and vibrate
        f.stickViewList[0].let { drag(main.get(), it, it.width / 2f, 0f) }
        f.stickViewList[2].let { drag(main.get(), it, it.width / 2f, it.height.toFloat()) }
        // ±1500 millibels are ±15 dB. Band 1 keeps its stored 700 and the untouched bands stay 0.
        assertEquals(listOf<Short>(1500, 700, -1500, 0, 0), (0..4).map { eq.getBandLevel(it.toShort()) })
        assertEquals(20L, shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds)

        // Knobs turned to about 333°, just past 90° and just below 180° light 17, 9 and 4 dots
        // (dots at 15° steps up to 225° and from 315°); level = dots / 18 * 100
        val (knob3D, bass, gain) = f.volumeViewList
        // The finger is half a width right of centre and a quarter width below it, so the angle is
        // 360° − atan(0.5) ≈ 333°.
        bass.let { drag(main.get(), it, it.width.toFloat(), it.height / 2f + it.width / 4f) }
        // One pixel left of straight up, which is just past 90°.
        knob3D.let { drag(main.get(), it, it.width / 2f - 1, 0f) }
        // One pixel above centre at the left edge, which is just below 180°.
        gain.let { drag(main.get(), it, 0f, it.height / 2f - 1) }
        AppStart.snap(main.get(), "equalizer_turned")
        // 17 dots give level 94 (94.4 truncated), and the strength is ten times that. 9 dots
        // likewise give 50, so 500.
        assertEquals(940.toShort(), f.bassManager.bassBoost.roundedStrength)
        assertEquals(500.toShort(), f.vm.virtualizer.roundedStrength)
        // A finger in the dead zone below leaves the knob and its dots as they were, drawn again
        bass.let { drag(main.get(), it, it.width / 2f, it.height.toFloat()); it.invalidate() }
        AppStart.snap(main.get(), "equalizer_dead_zone")
        assertEquals(17, bass.paintedSmallCircleCount)
        val loudness = f.volumerManager.effect as LoudnessEnhancer
        // 4 dots give level 22 (22.2 truncated), and 22 × 2000 / 100 = 440.
        assertEquals(22 * 2000 / 100f, loudness.targetGain)

        // Saved on pause; the device forgets; the screen opens again with the same sticks, knobs and effects
        main.pause().stop().destroy()
        (0..4).forEach { eq.setBandLevel(it.toShort(), 0) }
        f.bassManager.bassBoost.setStrength(0)
        f.vm.virtualizer.setStrength(0)
        f.volumerManager.disable()
        val again = AppStart.startMain()
        f = equalizer(again.get())
        AppStart.snap(again.get(), "equalizer_again")
        assertEquals(listOf(15, 7, -15, 0, 0), f.stickViewList.take(5).map { it.currentValue })
        assertEquals(listOf<Short>(1500, 700, -1500, 0, 0), (0..4).map { eq.getBandLevel(it.toShort()) })
        // The counts are in list order (3D, bass, gain), so 9, 17 and 4 dots.
        assertEquals(listOf(9, 17, 4), f.volumeViewList.map { it.paintedSmallCircleCount })
        assertEquals(940.toShort(), f.bassManager.bassBoost.roundedStrength)
        assertEquals(500.toShort(), f.vm.virtualizer.roundedStrength)
        // The loudness object from before the restart is checked, so the restored gain reaches
        // that same instance.
        assertEquals(440f, loudness.targetGain)
        assertEquals(true, loudness.enabled)
        // The gain knob turned back to 226° (no dot lit) turns the loudness off
        f.volumeViewList[2].let { drag(again.get(), it, it.width / 2f - 21, it.height / 2f + 22) }
        assertEquals(false, loudness.enabled)
    }
}
