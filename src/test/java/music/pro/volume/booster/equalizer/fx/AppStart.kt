package music.pro.volume.booster.equalizer.fx

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import org.robolectric.RuntimeEnvironment
import com.music.equalizer.app.ui.main.MainActivity
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The host's part of a start: launches the manifest's launcher activity with a phone's audio
 * effects, lets the splash's 3 s pass, follows the started intent into MainActivity and saves a
 * picture of each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
open class AppStart {

    @Test
    fun start() {
        val main = startMain()
        assertEquals(MainActivity::class.java, main.get().javaClass)
    }

    companion object {
        /** Starts the launcher activity, waits out the splash and starts what it started. */
        fun startMain(): ActivityController<MainActivity> {
            val context = RuntimeEnvironment.getApplication()
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
            snap(splash.get(), "splash")
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
            val next: Intent = shadowOf(splash.get()).nextStartedActivity
            val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<MainActivity>, next).setup()
            ShadowLooper.idleMainLooper()
            snap(main.get(), "main")
            return main
        }

        /** Writes a PNG of the activity's window to target/screens/[name].png. */
        fun snap(activity: Activity, name: String) {
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            // Drawn as a phone draws (hardware): each view records on a canvas of its own size.
            PixelCopy.request(activity.window, bitmap, {}, Handler(Looper.getMainLooper()))
            File("target/screens").mkdirs()
            File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
