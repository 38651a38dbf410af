/*
 * Covers the main activity's theme colours, drawer entries and toolbar, and the splash's fade-in,
 * pro switch and billing. Each test writes preferences before a start and then reads views,
 * started intents, dialogs and stored flags. start runs the whole launch path through the splash.
 * main builds MainActivity directly. splash builds only the splash and then idles. idle waits
 * fifty settle rounds instead of five, so billing answers and dialog transactions land before the
 * asserts.
 */
package music.pro.volume.booster.equalizer.fx

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.VibratorManager
import android.view.View
import app.premium.PremiumDialog
import app.ui.dialog.RateUsDialog
import app.ui.dialog.SavePresetDialog
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.music.equalizer.app.ui.main.MainActivity
import com.music.equalizer.app.ui.splash.SplashActivity
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import ui.state.UiState

/** The main screen's theme, drawer and toolbar; the splash's pro switch and billing. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This file holds the theme, vibrate, pro and counter keys these tests set and read.
     */
    private val prefs = app.getSharedPreferences("Equalizer", 0)
    /**
     * A getter, so every read of start launches the app anew.
     */
    private val start get() = AppStart.startMain().get()

    /**
     * 50 rounds of a 20 ms sleep plus an idle is about one second.
     */
    private fun idle() = AppStart.settle(50)
    private fun main() = buildActivity(MainActivity::class.java).setup().get()
    private fun splash() = buildActivity(SplashActivity::class.java).setup().get().also { idle() }
    /**
     * The cast fails unless the toolbar background is a plain ColorDrawable.
     */
    private fun toolbarColor(m: MainActivity) = (m.binding.mainToolbar.background as ColorDrawable).color

    @Test
    fun themeAndDrawerOfFreeUser() {
        // A theme stored before start is applied: the toolbar and the drawer's share icon take its
        // colour.
        prefs.edit().putInt("APP_CUSTOM_THEME", 1).commit()
        val m = start
        val ocean = m.getColor(R.color.light_blue_900)
        assertEquals(ocean, toolbarColor(m))
        assertEquals(ocean, m.binding.mainDrawerLayout.shareImg.imageTintList!!.defaultColor)
        assertEquals("v1.0.8", m.binding.mainDrawerLayout.versionTxt.text.toString())
        // For a free user the crown is hidden and the remove-ads entry is shown.
        assertEquals(View.GONE, m.binding.mainDrawerLayout.crownImg.visibility)
        assertEquals(View.VISIBLE, m.binding.mainDrawerLayout.removeAdsLL.visibility)
        prefs.edit().putInt("APP_CUSTOM_THEME", 3).commit() // locked
        // A locked theme for a free user falls back on the next start, showing another colour and
        // rewriting the stored theme to 0.
        assertEquals(m.getColor(R.color.green_fos), toolbarColor(main()))
        assertEquals(0, prefs.getInt("APP_CUSTOM_THEME", -1))
    }

    @Test
    fun vibrateSwitchBothWays() {
        val m = start
        val switch = m.binding.mainDrawerLayout.vibrateSwitch
        val vibrator = shadowOf(app.getSystemService(VibratorManager::class.java).defaultVibrator)
        val ads = mutableListOf<InterstitialAd>()
        // Only successful ad states are collected, and each of the two toggles below must show
        // one.
        m.viewModelLazy.value.interstitialAds.subscribe { if (it is UiState.Success) ads += it.data }
        switch.performClick(); idle()
        // Turned off, the switch is unchecked, false is stored, and nothing vibrates.
        assertFalse(switch.isChecked || prefs.getBoolean("VIBRATE_EQ", true) || vibrator.isVibrating)
        switch.performClick(); idle()
        // Turned back on, true is stored and the change is confirmed by a 20 ms vibration.
        assertTrue(prefs.getBoolean("VIBRATE_EQ", false) && vibrator.milliseconds == 20L)
        // The change is also logged as an analytics event, found here in the log.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "VIBRATE_BTN {VibrateStateOnDrawer=true}" })
        assertTrue(ads.size == 2 && ads.all { it.isShown })
    }

    @Test
    fun shareOpensChooserWithStoreLink() {
        start.binding.mainDrawerLayout.shareLL.performClick()
        // Share starts a chooser that wraps a plain text intent.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The message embeds the package name, so it follows the app's id.
        assertEquals("Let me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=${app.packageName}",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun rateUsMarksStarsAndOpensStore() {
        val m = start
        m.binding.mainDrawerLayout.rateUsLL.performClick(); idle()
        val dialog = m.supportFragmentManager.findFragmentByTag("RateUsDialog") as RateUsDialog
        // Tapping the third star lights stars one to three and leaves four and five off.
        dialog.binding.star3.performClick()
        // createdFromResId shows which drawable each star was set to.
        val on = dialog.getStarViews().map { shadowOf(it.drawable).createdFromResId == R.drawable.star_on }
        assertEquals(listOf(true, true, true, false, false), on)
        dialog.binding.confirmBtn.performClick(); idle()
        // Confirming opens the store page by a market URI for this package and dismisses the
        // dialog.
        assertEquals("market://details?id=${app.packageName}", shadowOf(m).nextStartedActivity.dataString)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun rateUsComesByItselfAfterTenDestroys() {
        // The counter starts at 9, so the next destroy is the tenth.
        prefs.edit().putInt("TUTORIAL_STATE", 9).commit()
        val first = AppStart.startMain()
        // The dialog is not shown during the run whose destroy reaches ten.
        assertNull(first.get().supportFragmentManager.findFragmentByTag("RateUsDialog"))
        first.pause().stop().destroy()
        // After that destroy, a fresh MainActivity shows the dialog and the counter is reset to 0.
        assertNotNull(main().supportFragmentManager.findFragmentByTag("RateUsDialog"))
        assertEquals(0, prefs.getInt("TUTORIAL_STATE", -1))
    }

    @Test
    fun removeAdsShowsPremiumDialogAndUnpaidBuyStaysFree() {
        val m = start
        m.binding.mainDrawerLayout.removeAdsLL.performClick(); idle()
        val premium = m.supportFragmentManager.findFragmentByTag("MainActivity") as PremiumDialog
        // The dialog shows the price before any purchase.
        assertEquals("Price: $1.99 USD", premium.binding.priceTxt.text.toString())
        premium.binding.buyBtn.performClick(); idle()
        // Buying without a completed purchase leaves both the stored flag and proState false.
        assertFalse(prefs.getBoolean("IS_PRO_VERSION", false) || m.adManager.proState.value!!)
    }

    @Test
    fun toolbarToggleSettingsAndSavePreset() {
        val m = start
        val toolbar = m.binding.mainToolbar
        // This is the navigation host's child manager, whose first fragment is the current
        // destination.
        val nav = m.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!.childFragmentManager
        assertEquals("Open navigation drawer", toolbar.navigationContentDescription)
        // performIdentifierAction runs the menu item as a tap would.
        toolbar.menu.performIdentifierAction(R.id.savePresetID, 0); idle()
        // The save dialog is a child of the current destination, not of the activity.
        assertTrue(nav.fragments[0].childFragmentManager.fragments.any { it is SavePresetDialog })
        toolbar.menu.performIdentifierAction(R.id.settingsFragment, 0); idle()
        assertEquals("SettingsFragment", nav.fragments[0].javaClass.simpleName)
        // On settings the navigation icon becomes an up arrow, as its content description shows.
        assertEquals("Navigate up", toolbar.navigationContentDescription)
    }

    @Test
    fun splashFadesInShowsVersionAndLeavesForMain() {
        val s = splash()
        idleMainLooper(1, SECONDS)
        // After one second the fade-in is done: the equalizer image is opaque and the headphone
        // image is at 0.4.
        assertTrue(s.binding.equalizerImg.alpha == 1f && s.binding.headPhoneImg.alpha == 0.4f)
        assertEquals("v1.0.8", s.binding.versionTxt.text.toString())
        assertFalse(s.binding.isProTxt.isShown || s.binding.proVersionSwitchBtn.isChecked)
        // Two more seconds, three in all, start MainActivity with CLEAR_TASK, which removes the
        // splash from the task.
        idleMainLooper(2, SECONDS)
        val next = shadowOf(s).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun proSwitchAsksToBuyAndUnpaidGoesBackOff() {
        val s = splash()
        // Turning the switch on opens the premium dialog tagged SplashActivity.
        s.binding.proVersionSwitchBtn.performClick(); idle()
        (s.supportFragmentManager.findFragmentByTag("SplashActivity") as PremiumDialog).binding.buyBtn.performClick(); idle()
        // No purchase completes, so the switch goes back off and the pro label stays hidden.
        assertFalse(s.binding.proVersionSwitchBtn.isChecked || s.binding.isProTxt.isShown)
        // The read defaults to true, so this passes only if false is stored.
        assertFalse(prefs.getBoolean("IS_PRO_VERSION", true))
    }

    @Test
    fun purchasedSubscriptionMakesPro() {
        // The purchase is registered before the splash starts, so billing finds it on its first
        // query.
        BillingClient.testPurchase("aylik_abonelik")
        val s = splash()
        assertTrue(prefs.getBoolean("IS_PRO_VERSION", false))
        assertTrue(s.binding.proVersionSwitchBtn.isChecked && s.binding.isProTxt.isShown)
        // A user who is already pro gets no premium dialog.
        assertNull(s.supportFragmentManager.findFragmentByTag("SplashActivity"))
        val m = main()
        assertEquals(View.VISIBLE, m.binding.mainDrawerLayout.crownImg.visibility)
        // The drawer shows the crown and a PRO suffix on the version text.
        assertEquals("v1.0.8 - PRO", m.binding.mainDrawerLayout.versionTxt.text.toString())
    }
}
