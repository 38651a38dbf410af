/*
 * Drives the app from its launcher activity into MainActivity and shares that path with the other
 * screen tests through its companion. startMain builds the launch activity and advances the main
 * looper past the splash delay. It then reads the intent the splash started and builds that
 * activity from it. settle and snap are the helpers the tests use to let background work land and
 * to save window pictures. The test itself checks a fresh splash's free state and the visible band
 * names, then pictures the opened drawer.
 */
package music.pro.volume.booster.equalizer.fx

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.robolectric.RuntimeEnvironment
import androidx.core.view.GravityCompat
import com.music.equalizer.app.ui.main.MainActivity
import com.music.equalizer.app.ui.main.equalizer.EqualizerFragment
import com.music.equalizer.app.ui.splash.SplashActivity
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The host's part of a start: launches the manifest's launcher activity with a phone's audio
 * effects, lets the splash's 3 s pass, follows the started intent into MainActivity and saves a
 * picture of each screen (splash, main, drawer) to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {

    @Test
    fun start() {
        // Pictures are on, so the splash and main screens are saved as well as the drawer below.
        val main = startMain(pictures = true).get()
        // A fresh splash built after the launch has settled shows the free user's state: pro text
        // gone and switch off.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("v1.0.8", splash.binding.versionTxt.text)
        assertEquals(listOf(View.GONE, false), listOf(splash.binding.isProTxt.visibility, splash.binding.proVersionSwitchBtn.isChecked))
        // The equalizer is the first child of the first top-level fragment, which the navigation
        // host shows at start.
        val equalizer = main.supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as EqualizerFragment
        // Only shown sticks count, so the list holds just the device's five bands with names taken
        // from their frequencies.
        assertEquals(listOf("60 Hz", "230 Hz", "910 Hz", "3 Khz", "14 Khz"), equalizer.stickViewList.filter { it.isShown }.map { it.stickName })
        main.binding.drawerLayout.openDrawer(GravityCompat.START)
        // One second of looper time lets the drawer's open animation finish before the picture is
        // taken.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        snap(main, "drawer")
    }

    companion object {
        /** Starts the launcher activity, waits out the splash and starts what it started. */
        fun startMain(pictures: Boolean = false): ActivityController<MainActivity> {
            // Rx's io work runs at once here; billing's IO dispatcher is waited out by settle()
            RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
            val context = RuntimeEnvironment.getApplication()
            // The intent comes from the manifest's launcher entry, so the test starts whatever
            // activity launches the app.
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            // setup runs create, start, resume and visible, which queues the splash's delayed work
            // on the paused main looper.
            val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
            if (pictures) snap(splash.get(), "splash")
            // Three seconds of looper time run the splash's delayed start of the next activity.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
            settle()
            // The started intent is null if the splash started nothing, and the !! below then
            // fails the test.
            val next: Intent = shadowOf(splash.get()).nextStartedActivity
            // Passing the intent on gives MainActivity the same extras and flags the splash set.
            val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<MainActivity>, next).setup()
            settle()
            if (pictures) snap(main.get(), "main")
            return main
        }

        /** Lets work on background threads (billing's IO) finish and reach the main thread. */
        fun settle(rounds: Int = 5) = repeat(rounds) { Thread.sleep(20); ShadowLooper.idleMainLooper() }

        /** Writes a PNG of the activity's window to target/screens/[name].png. */
        fun snap(activity: Activity, name: String) {
            val view = activity.window.decorView
            // coerceAtLeast(1) keeps createBitmap, which rejects a zero size, working for a window
            // that was never laid out.
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            // Drawn as a phone draws (hardware): each view records on a canvas of its own size.
            PixelCopy.request(activity.window, bitmap, {}, Handler(Looper.getMainLooper()))
            // mkdirs returns false when the directory already exists, and that result is ignored.
            File("target/screens").mkdirs()
            // use closes the stream even if compress throws.
            File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
