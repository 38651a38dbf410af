/*
 * Checks the volume boost and reverb screens reached through the options menu. open fills a
 * throwaway menu with the activity's items, selects one as the toolbar would, and returns the
 * navigation host's current fragment. turn feeds the volume knob a touch sequence at a point on a
 * circle around its centre. The volume test turns the knob fully and checks loudness and
 * vibration. It then restarts the app and expects the same angle and gain back. The reverb test
 * checks the reverb's settings and that home can be opened again.
 */
package music.pro.volume.booster.equalizer.fx

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.audiofx.LoudnessEnhancer
import android.os.SystemClock
import android.os.VibratorManager
import android.util.TypedValue
import android.view.MotionEvent
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.music.equalizer.app.ui.main.MainActivity
import com.music.equalizer.app.ui.main.MainFragment
import com.music.equalizer.app.ui.main.reverb.ReverbFragment
import com.music.equalizer.app.ui.main.volumer.VolumeBoostFragment
import com.music.equalizer.core.views.VolumeView
import kotlin.math.cos
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * Native graphics let the knob frames and window pictures be drawn for real.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EffectScreensTest {

    /** Picks the menu item [id] of the app's menu and returns the screen it opened. */
    private fun open(main: MainActivity, id: Int, picture: String): Fragment {
        // The popup's menu serves only as a container, which onCreateOptionsMenu fills with the
        // activity's items.
        val menu = PopupMenu(main, null).menu
        main.onCreateOptionsMenu(menu)
        // A false return means the activity did not handle the item, which fails the test here.
        assertTrue(main.onOptionsItemSelected(menu.findItem(id)))
        // Idling runs the navigation's fragment transaction, so the new screen is in place before
        // the lookup.
        ShadowLooper.idleMainLooper()
        AppStart.snap(main, picture)
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        // The primary navigation fragment is the destination just reached, and !! fails if none is
        // set.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Drags the knob to [degrees] (counterclockwise from 3 o'clock), drawing a frame after each
     * event; the last frame is saved as target/screens/knob.png (a window picture draws the knob
     * off its place, as VolumeView draws at the canvas's centre, not its own).
     */
    private fun turn(knob: VolumeView, degrees: Double) {
        // The touch point is 50 px from the centre. y is subtracted because screen y grows
        // downward, e.g. 90° gives a point straight above the centre.
        val x = knob.width / 2 + 50 * cos(Math.toRadians(degrees)).toFloat()
        val y = knob.height / 2 - 50 * sin(Math.toRadians(degrees)).toFloat()
        val now = SystemClock.uptimeMillis()
        // A frame is drawn after every event because the knob counts its lit dots while drawing,
        // and that count is what it reports.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            knob.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
            ShadowLooper.idleMainLooper()
            val frame = Bitmap.createBitmap(knob.width, knob.height, Bitmap.Config.ARGB_8888)
            knob.draw(Canvas(frame))
            // target/screens already exists here, because open's snap created it. The same file is
            // rewritten each round.
            java.io.File("target/screens/knob.png").outputStream().use { frame.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    @Test
    fun volumeKnobSetsLoudnessVibratesAndIsRestored() {
        val started = AppStart.startMain()
        var main = started.get()
        val boost = open(main, R.id.volumeBoostFragment, "volume_boost") as VolumeBoostFragment
        val knob = boost.binding.volumerLoudness
        // With references resolved, data holds the final colour, which the knob must use before
        // any turn.
        val primary = TypedValue().also { main.theme.resolveAttribute(R.attr.colorPrimary, it, true) }.data
        assertEquals(primary, knob.volumerColor)

        turn(knob, 312.0) // lights every dot: 18 of 18 (or more), capped at 100 %
        val loudness = boost.vm.effect as LoudnessEnhancer
        // The full level gives a gain of 2000. The gain scales as level × 2000 / 100, so the
        // equalizer test's 22 gives 440.
        assertEquals(2000f, loudness.targetGain, 0f)
        assertTrue(loudness.enabled)
        val vibrator = (main.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        // The turn also vibrates for 20 ms, read back from the shadow vibrator.
        assertEquals(20L, shadowOf(vibrator).milliseconds)

        // The angle is kept to compare after a full restart, so it must come back from storage,
        // not from memory.
        val angle = knob.currentDegree
        // The whole lifecycle runs down, so anything saved on the way out is written before the
        // restart.
        started.pause().stop().destroy()
        main = AppStart.startMain().get()
        val again = open(main, R.id.volumeBoostFragment, "volume_boost_again") as VolumeBoostFragment
        // A tolerance of 1e-9 allows only rounding error in the restored angle.
        assertEquals(angle, again.binding.volumerLoudness.currentDegree, 1e-9)
        assertEquals(2000f, (again.vm.effect as LoudnessEnhancer).targetGain, 0f)
    }

    @Test
    fun reverbScreenSetsAndEnablesTheReverb() {
        val main = AppStart.startMain().get()
        val reverb = (open(main, R.id.reverbFragment, "reverb") as ReverbFragment).rm.reverb
        // The two levels are Shorts, so they are converted to let the list compare as Ints with
        // the delay and decay values.
        assertEquals(listOf(1000, 1000, 1000, 5000),
            listOf(reverb.reflectionsLevel.toInt(), reverb.reflectionsDelay, reverb.decayTime, reverb.roomLevel.toInt()))
        // Opening the screen alone enables the reverb.
        assertTrue(reverb.enabled)
        // Home can be reopened from the reverb screen and its view is shown.
        assertTrue((open(main, R.id.mainFragment, "home") as MainFragment).requireView().isShown)
    }
}
