/*
 * Exercises the equalizer's on/off switch from a started MainActivity. A tap starts or stops the
 * equalizer service, enables or disables all four effects, and recolours and locks the sticks and
 * knobs. The tutorial that opens on first start records itself as seen in Paper storage. The
 * second test checks that the switch state is stored in preferences and comes back, with the seen
 * tutorial, on resume and on a fresh start. Each test begins by wiping Paper.
 */
package music.pro.volume.booster.equalizer.fx

import androidx.core.content.ContextCompat
import app.theme.EqualizerFeature
import app.ui.dialog.HelperDialog
import com.music.equalizer.app.ui.main.MainActivity
import com.music.equalizer.app.ui.main.equalizer.EqualizerFragment
import com.music.equalizer.service.ServiceEqualizer
import databinding.FragmentEqualizerBinding
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** The equalizer's on/off switch, its service, its stored state and the one-time EQ tutorial. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EqualizerSwitchTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Paper's book outlives a test in the sandbox: each test starts as a first install. */
    @Before
    fun firstInstall() {
        Paper.init(app)
        // destroy removes every key of the default book, TUTORIAL_STATE included.
        Paper.book().destroy()
    }

    /**
     * single fails unless the host holds exactly one child fragment.
     */
    private fun equalizer(main: ActivityController<MainActivity>) =
        main.get().supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
            .childFragmentManager.fragments.single() as EqualizerFragment

    /**
     * The cast yields null when no fragment carries the tag, i.e. when the tutorial is not shown.
     */
    private fun tutorial(main: ActivityController<MainActivity>) =
        main.get().supportFragmentManager.findFragmentByTag("AppNavigator") as HelperDialog?

    private fun tap(b: FragmentEqualizerBinding) {
        // performClick goes through the switch's click listener as a tap would, and the idle lets
        // posted work finish.
        b.eqCheckBox.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun switchTurnsServiceEffectsAndViewsOnAndOff() {
        val main = AppStart.startMain()
        val eq = equalizer(main)
        val b = eq.binding as FragmentEqualizerBinding
        // The effect objects are captured before the taps, so their enabled flags can be checked
        // after each toggle.
        val effects = listOf(eq.em.effect, eq.bassManager.effect, eq.vm.effect, eq.volumerManager.effect)
        // test() subscribes a recording observer now, so ads requested later are captured.
        val ads = main.get().viewModelLazy.value.interstitialAds.test()
        assertEquals("OFF", b.stateText.text.toString())
        // A first install shows the tutorial as soon as the screen opens.
        assertNotNull(tutorial(main))

        tap(b)
        // The tap on the switch also closed the pending tutorial and recorded it.
        assertNull(tutorial(main))
        // The book keeps a list of seen features, which after the switch tutorial is just
        // EQ_ON_OFF.
        assertEquals(listOf(EqualizerFeature.EQ_ON_OFF), Paper.book().read<List<EqualizerFeature>>("TUTORIAL_STATE"))
        assertEquals("ON", b.stateText.text.toString())
        // The started service is only recorded, so it is built below from that intent.
        val started = shadowOf(app).nextStartedService
        assertEquals(ServiceEqualizer::class.java.name, started.component!!.className)
        // No flags and start id 1. The service must then have a foreground notification.
        val service = Robolectric.buildService(ServiceEqualizer::class.java, started).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertEquals(listOf(true, true, true, true), effects.map { it.enabled })
        // When on, sticks use the theme's dark colour and knobs use volumeColor, and all are
        // unlocked.
        val dark = ContextCompat.getColor(app, eq.viewModel.currentThemeStyle.colorModel.colorDark)
        assertTrue(eq.stickViewList.all { !it.uiIsLocked && it.stickProgressColor == dark })
        assertTrue(eq.volumeViewList.all { !it.uiIsLocked && it.volumerColor == eq.volumeColor })
        AppStart.snap(main.get(), "equalizer_on")

        tap(b)
        assertEquals("OFF", b.stateText.text.toString())
        assertEquals(ServiceEqualizer::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals(listOf(false, false, false, false), effects.map { it.enabled })
        // When off, every stick and knob is locked and drawn in the deactive colour.
        val grey = ContextCompat.getColor(app, R.color.deactive_color)
        assertTrue(eq.stickViewList.all { it.uiIsLocked && it.stickProgressColor == grey })
        assertTrue(eq.volumeViewList.all { it.uiIsLocked && it.volumerColor == grey })
        // Turning off also asks for an ad, the free user's step of onSwitchDisabled.
        assertTrue(ads.values().isNotEmpty())
        AppStart.snap(main.get(), "equalizer_off")
    }

    @Test
    fun stateAndSeenTutorialComeBackOnResumeAndNextStart() {
        val main = AppStart.startMain()
        tutorial(main)!!.dialog!!.onBackPressed(); ShadowLooper.idleMainLooper() // the full-screen tutorial stays until tapped
        // Tapping the tutorial itself closes it and records it, as tapping the switch did in the
        // first test.
        tutorial(main)!!.binding.root.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(tutorial(main))
        assertEquals(listOf(EqualizerFeature.EQ_ON_OFF), Paper.book().read<List<EqualizerFeature>>("TUTORIAL_STATE"))
        val eq = equalizer(main)
        tap(eq.binding as FragmentEqualizerBinding)
        // A pause and resume must keep the switch checked.
        main.pause().resume()
        assertTrue((eq.binding as FragmentEqualizerBinding).eqCheckBox.isChecked)
        // The state is also in the store's preferences, which is what the next start reads.
        assertTrue(eq.viewModel.repository.presetStore.preferences.getBoolean("EQ_IS_ON", false))
        main.pause().stop().destroy()

        // The new start keeps the stored preferences and Paper book, because the wipe runs once
        // per test.
        val second = AppStart.startMain()
        val eq2 = equalizer(second)
        // The recorded tutorial is not shown again.
        assertNull(tutorial(second))
        assertEquals("ON", (eq2.binding as FragmentEqualizerBinding).stateText.text.toString())
        assertTrue(eq2.em.effect.enabled)
    }
}
