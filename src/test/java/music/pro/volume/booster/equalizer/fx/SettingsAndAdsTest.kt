/*
 * Robolectric tests of the settings screen and of when ads show, with billing served by the
 * BillingClient stub. Each test starts MainActivity with AppStart after emptyBook has cleared
 * Paper. It opens Settings through the toolbar with settings, opens bottom sheets with sheet and
 * reaches their rows through holder. The results are checked in the preset store, in the view
 * models and in the shadows of the application, the vibrator and the log. A user is free unless
 * testPurchase was called before startMain, in which case the app's first billing client owns a
 * subscription and the user is pro.
 */
package music.pro.volume.booster.equalizer.fx

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Vibrator
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.premium.PremiumDialog
import app.sheet.RecyclerBottomSheet
import app.theme.EqualizerFeature.SWIPE_THEMES
import app.theme.PresetModel
import app.theme.ThemeStyle
import app.ui.dialog.HelperDialog
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.music.equalizer.app.ui.main.MainActivity
import com.music.equalizer.app.ui.main.settings.SettingsFragment
import io.paperdb.Paper
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import theme.ThemeColors.resolveColor
import theme.cover.ThemeCoverDTO
import ui.state.UiState

/** Ads (for free users only) and the settings screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsAndAdsTest {

    private fun settings(main: MainActivity): SettingsFragment {
        main.binding.mainToolbar.menu.performIdentifierAction(R.id.settingsFragment, 0); idleMainLooper()
        // Once navigation has settled, Settings is the only fragment in the nav host's child
        // manager.
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        return host.childFragmentManager.fragments.single() as SettingsFragment
    }

    private fun sheet(s: SettingsFragment, row: View): RecyclerBottomSheet {
        row.performClick(); idleMainLooper()
        // last() takes the most recently opened sheet when an earlier one is still listed.
        return s.childFragmentManager.fragments.filterIsInstance<RecyclerBottomSheet>().last()
    }

    private fun holder(sheet: RecyclerBottomSheet, i: Int): View = sheet.binding!!.recyclerView.run {
        // Scrolling first gets the row bound, because RecyclerView only has holders for positions
        // it has laid out; !! fails on a row that isn't laid out.
        scrollToPosition(i); idleMainLooper(); findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Paper keeps its book (presets, tutorials seen) from test to test: start empty. */
    @Before
    fun emptyBook() = Paper.init(getApplication()).also { Paper.book().destroy() }

    private val SettingsFragment.store get() = viewModel.settingsRepository.presetStore

    @Test
    fun freeUserSeesBothBanners() {
        val main = AppStart.startMain().get()
        assertEquals("Ad", main.binding.adView.text)
        // The banner must use the main banner manager's listener, not one of its own.
        assertSame(main.adBannerMainManager.adListener, main.binding.adView.adListener)
        val s = settings(main)
        AppStart.snap(main, "settings")
        assertTrue(s.binding.bannerSettingsRL.isShown)
        assertEquals("Ad", s.binding.adView.text)
        assertSame(s.viewModel.adBannerSettingsManager.adListener, s.binding.adView.adListener)
    }

    @Test
    fun vibrateSwitchStoresVibratesLogsAndShowsInterstitial() {
        val main = AppStart.startMain().get()
        val s = settings(main)
        // The switch starts on, the default for an empty book.
        assertTrue(s.binding.vibrateSwitch.isChecked) // the stored default
        val ads = mutableListOf<Pair<InterstitialAd, Boolean>>()
        // Records each loaded interstitial together with whether the loading dialog was showing
        // when it arrived.
        main.viewModelLazy.value.interstitialAds.subscribe { if (it is UiState.Success) ads += (it.data as InterstitialAd) to main.loadingDialog.isAdded }
        s.binding.vibrateSwitch.performClick(); idleMainLooper()
        assertFalse(s.store.isVibrateEnabled)
        // Turning vibration off showed at least one interstitial, each one behind the loading
        // dialog, and the dialog is gone afterwards.
        assertTrue(ads.isNotEmpty() && ads.all { (ad, dialogUp) -> dialogUp && ad.isShown })
        assertFalse(main.loadingDialog.isAdded)
        s.binding.vibrateSwitch.performClick(); idleMainLooper()
        assertTrue(s.store.isVibrateEnabled)
        // Turning vibration back on vibrates for 20 ms and logs the analytics event with the new
        // state.
        assertEquals(20L, shadowOf(getApplication().getSystemService(Vibrator::class.java)).milliseconds)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "VIBRATE_BTN {VibrateStateOnSettings=true}" })
    }

    @Test
    fun proUserSeesNoAds() {
        // Must come before startMain, because the stub hands the purchase only to the next client
        // built, and that client is what makes this user pro.
        BillingClient.testPurchase("aylik_abonelik")
        val main = AppStart.startMain().get()
        assertEquals("", main.binding.adView.text.toString())
        val s = settings(main)
        assertEquals(View.GONE, s.binding.bannerSettingsRL.visibility)
        assertEquals("", s.binding.adView.text.toString())
        // For a pro user, toggling vibration shows no interstitial and so never adds the loading
        // dialog.
        s.binding.vibrateSwitch.performClick(); idleMainLooper()
        assertFalse(main.supportFragmentManager.fragments.contains(main.loadingDialog))
        assertTrue(s.viewModel.themeItems.none { it.showProViews })
    }

    @Test
    fun noSavedPresetsShowsSnackbar() {
        val main = AppStart.startMain().get()
        val s = settings(main)
        // Nothing is saved, because emptyBook cleared the list.
        assertEquals("0", s.binding.countText.text)
        s.binding.savedPresetRL.performClick(); idleMainLooper()
        val text = main.window.decorView.findViewById<TextView>(R.id.snackbar_text)
        assertEquals(main.getString(R.string.empty_list), text.text.toString())
        assertEquals(resolveColor(main, R.attr.colorPrimary), text.currentTextColor)
        // Two levels up from the text is the snackbar's own layout, the view whose background is
        // sampled.
        val bar = text.parent.parent as View
        // Drawing into a bitmap needs the NATIVE graphics mode set on the class. The pixel 5 px
        // inside the right edge, at mid-height, lies on the background and not on the text.
        val pixel = Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888).also { bar.draw(Canvas(it)) }
        assertEquals(resolveColor(main, R.attr.colorSecondary), pixel.getPixel(bar.width - 5, bar.height / 2))
    }

    @Test
    fun savedPresetsSheetSelectsPreset() {
        // The list is written under the key the app reads, before the activity starts, so Settings
        // counts two.
        Paper.book().write("SAVED_PRESET_LIST", arrayListOf(PresetModel("Mine", arrayListOf(1, 2, 3, 4, 5)), PresetModel("Yours", arrayListOf(-3, -2, 0, 2, 3))))
        val started = AppStart.startMain()
        val s = settings(started.get())
        assertEquals("2", s.binding.countText.text)
        val sheet = sheet(s, s.binding.savedPresetRL)
        assertEquals(s.getString(R.string.saved_presets), sheet.binding!!.headerText.text)
        assertEquals(listOf("Mine", "Yours"), (0..1).map { holder(sheet, it).findViewById<TextView>(R.id.presetNameTxt).text.toString() })
        holder(sheet, 1).performClick(); idleMainLooper()
        assertEquals("Yours", s.store.selectedPreset)
        val bands = listOf(R.id.band1, R.id.band2, R.id.band3, R.id.band4, R.id.band5)
        // Each band's stick value is stored under STICK_VALUE_ plus the band view's id. The
        // default 9 is none of the expected values, so a missing key fails the check.
        assertEquals(listOf(-3, -2, 0, 2, 3), bands.map { s.store.preferences.getInt("STICK_VALUE_$it", 9) })
        // Choosing a preset closes the sheet.
        assertFalse(sheet.isAdded)
        // An open sheet is re-created by a rotation (the EQ tutorial, which can't be, is closed first)
        started.get().supportFragmentManager.fragments.filterIsInstance<HelperDialog>().single().binding.root.performClick()
        sheet(s, s.binding.savedPresetRL)
        // No assertion follows: the test passes if recreating the activity with the sheet open
        // doesn't throw.
        started.recreate()
    }

    @Test
    fun themesSheetChoosesThemesAndLocksProOnes() {
        var main = AppStart.startMain().get()
        var s = settings(main)
        assertEquals("Phosphor , +13 more", s.binding.themeNameTxt.text)
        var sheet = sheet(s, s.binding.appThemeDropDownBtn)
        // The swipe tutorial appears the first time the theme sheet opens and has to be dismissed
        // before the covers can be reached.
        val tutorial = main.supportFragmentManager.fragments.filterIsInstance<HelperDialog>().single { it.mode == SWIPE_THEMES }
        tutorial.binding.root.performClick(); idleMainLooper()
        val items = sheet.adapter.items.map { it as ThemeCoverDTO }
        // The selected theme comes first, and on an empty book that is ENERGY.
        assertEquals(ThemeStyle.ENERGY to true, items[0].theme to items[0].isSelected)
        // The last eight covers are exactly the locked themes.
        assertEquals(ThemeStyle.values().filter { it.isLocked }.toSet(), items.takeLast(8).map { it.theme }.toSet())
        for ((i, item) in items.withIndex()) {
            val cover = holder(sheet, i)
            // isShown is true only when the view and all of its parents are visible, so each
            // marker is checked as it is actually drawn.
            assertEquals(item.theme.isLocked, cover.findViewById<View>(R.id.proImg).isShown)
            assertEquals(item.theme.isNew, cover.findViewById<View>(R.id.newBannerImg).isShown)
        }
        // Tapping the last theme, a locked one, offers the premium dialog, keeps the current theme
        // and starts no activity.
        holder(sheet, items.lastIndex).performClick(); idleMainLooper()
        assertTrue(main.supportFragmentManager.fragments.any { it is PremiumDialog })
        assertEquals(ThemeStyle.ENERGY, s.store.getCustomTheme())
        assertNull(shadowOf(getApplication()).nextStartedActivity)
        for ((chosen, name) in listOf(ThemeStyle.OCEAN to "Ocean", ThemeStyle.CYAN to "Cyan")) {
            sheet = sheet(s, s.binding.appThemeDropDownBtn) // the tutorial was seen: it shows no more
            assertTrue(main.supportFragmentManager.fragments.none { it is HelperDialog && it.mode == SWIPE_THEMES })
            holder(sheet, sheet.adapter.items.indexOfFirst { (it as ThemeCoverDTO).theme == chosen }).performClick(); idleMainLooper()
            // A free theme restarts the app. The started intent is built into a new MainActivity,
            // which replaces main for the checks below.
            main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(getApplication()).nextStartedActivity).setup().get()
            // The new activity's colorPrimary must equal the one the chosen style resolves to.
            assertEquals(resolveColor(ContextThemeWrapper(main, chosen.styleRes), R.attr.colorPrimary), resolveColor(main, R.attr.colorPrimary))
            s = settings(main)
            assertEquals("$name , +13 more", s.binding.themeNameTxt.text)
            // The chosen theme moves to the front of the list and is marked selected.
            assertEquals(chosen to true, s.viewModel.themeItems[0].let { it.theme to it.isSelected })
        }
    }
}
