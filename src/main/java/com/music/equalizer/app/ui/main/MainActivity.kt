/*
 * Hosts the app's navigation graph inside a drawer layout with a toolbar, and sets up the theme,
 * ads and drawer controls around it. onCreate applies the saved theme before super.onCreate, and
 * falls back to ENERGY when a locked theme is stored for a non-pro user. initViews starts the ad
 * SDKs, fills and tints the drawer from PresetStore, and attaches the listener objects. It
 * subscribes to three Rx streams on io and observes them on the main thread, adding each
 * subscription to compositeDisposable. tutorialState goes up on each onDestroy, and the rate-us
 * dialog appears once it reaches 10.
 */
package com.music.equalizer.app.ui.main

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.music.equalizer.app.ads.AdBannerMainManager
import app.billing.BillingManager
import app.navigation.AppNavigator
import app.prefs.PresetStore
import app.theme.ThemeStyle
import app.ui.handlers.AdInitLogger
import app.ui.handlers.AppInstanceHolder
import app.ui.handlers.InjectableActivity
import app.ui.handlers.MainCallbacks
import app.ui.handlers.MainCheckedListener
import app.ui.handlers.MainClickListener
import app.ui.dialog.RateUsDialog
import io.paperdb.Paper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import music.pro.volume.booster.equalizer.fx.R
import music.pro.volume.booster.equalizer.fx.databinding.ActivityMainBinding

class MainActivity: InjectableActivity<ActivityMainBinding>() {

    /**
     * Each injected field is read in initViews or onDestroy, not in onCreate.
     */
    @Inject
    lateinit var sharedManager: PresetStore

    @Inject
    lateinit var systemManager: AppNavigator

    @Inject
    lateinit var adManager: BillingManager

    @Inject
    lateinit var adBannerMainManager: AdBannerMainManager

    // The helpers under the names the Java listeners call them by.
    val deviceHelper get() = systemManager
    val adsHelper get() = adBannerMainManager

    lateinit var analytics: FirebaseAnalytics

    /**
     * Created lazily on first access, which happens in initViews.
     */
    private val viewModel by viewModels<MainActivityViewModel>()

    // The view model's Lazy, for the Java listeners.
    @JvmField val viewModelLazy = lazy { viewModel }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // A private preferences file named after the app_name string.
        val preferences = getSharedPreferences(
            getString(R.string.app_name),
            MODE_PRIVATE
        )
        // Paper must be initialised before Paper.book() is called on the next line.
        Paper.init(this)
        // This local store shadows the injected sharedManager and is used only within onCreate.
        val sharedManager = PresetStore(
            preferences, Paper.book()
        )
        // A non-pro user can't keep a locked theme, so ENERGY is stored in its place before it is
        // applied.
        if (!sharedManager.isProVersion && sharedManager.getCustomTheme().isLocked)
            sharedManager.setCustomTheme(ThemeStyle.ENERGY)
        // setTheme has to come before super.onCreate so that the views are created with this
        // style.
        setTheme(sharedManager.getCustomTheme().styleRes)
        super.onCreate(savedInstanceState)
        analytics = Firebase.analytics
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Every destroy adds one, including the destroys caused by configuration changes.
        // initViews resets the count and shows the rating dialog once it reaches 10.
        sharedManager.tutorialState += 1
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val navController = Navigation.findNavController(this, R.id.fragmentContainerView)
        // A menu item whose id matches a navigation destination navigates there; any other item
        // falls through to the default handling.
        return item.onNavDestinationSelected(navController) || super.onOptionsItemSelected(item)
    }

    override fun createBinding() = ActivityMainBinding.inflate(layoutInflater)

    override fun initViews() {
        AppLovinSdk.getInstance(this@MainActivity).settings
            .setTestDeviceAdvertisingIds(arrayListOf(getString(R.string.device_note_8_pro_test_device_id)))
        MobileAds.initialize(this@MainActivity, AdInitLogger.adapterLogger)
        // Pro users get no banner stream and no ad view; otherwise the subscription is set up
        // before createAdView is called.
        if (!sharedManager.isProVersion) {
            adBannerMainManager.bannerSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainCallbacks(
                    this@MainActivity
                )::onBannerEmitted)
                .addTo(compositeDisposable)
            adBannerMainManager.createAdView()
        }
        // Pro status shows the crown and hides the remove-ads row; non-pro does the reverse.
        binding.mainDrawerLayout.vibrateSwitch.isChecked = sharedManager.isVibrateEnabled
        binding.mainDrawerLayout.crownImg.visibility = if (sharedManager.isProVersion) View.VISIBLE else View.GONE
        binding.mainDrawerLayout.removeAdsLL.visibility = if (sharedManager.isProVersion) View.GONE else View.VISIBLE
        // primaryColor is a colour resource id, resolved here into a single ColorStateList that is
        // shared by the four drawer icons.
        val colorStateList = ColorStateList.valueOf(sharedManager.getCustomTheme()
            .primaryColor
            .let { ContextCompat.getColor(this@MainActivity, it) })
        binding.mainDrawerLayout.vibrateImg.imageTintList = colorStateList
        binding.mainDrawerLayout.shareImg.imageTintList = colorStateList
        binding.mainDrawerLayout.rateImg.imageTintList = colorStateList
        binding.mainDrawerLayout.removeAdImg.imageTintList = colorStateList
        // For a versionName of "2.0", this gives "v2.0", or for pro users "v2.0 - " followed by
        // the pro_version string.
        binding.mainDrawerLayout.versionTxt.text = with(StringBuilder()) {
            append("v").append(systemManager.versionName)
            if (sharedManager.isProVersion) {
                append(" - ").append(getString(R.string.pro_version))
            }
            toString()
        }
        // The cast throws if the container holds anything other than a NavHostFragment.
        val navController = (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
            .navController
        binding.mainToolbar.apply {
            // The graph's start destination is top-level, so the toolbar shows the drawer toggle
            // there and an up arrow elsewhere.
            setupWithNavController(
                navController,
                AppBarConfiguration(
                    navController.graph,
                    binding.drawerLayout
                )
            )
            // This toolbar menu is separate from menu_main, which onCreateOptionsMenu inflates.
            this.inflateMenu(R.menu.menu_main_toolbar)
            // Every listener below gets its own new MainCallbacks or MainClickListener instance.
            setOnMenuItemClickListener(MainCallbacks(
                this@MainActivity
            )::onMenuItemClicked)
        }
        binding.mainDrawerLayout.vibrateSwitch.setOnCheckedChangeListener(
            MainCheckedListener(this@MainActivity)
        )
        binding.mainDrawerLayout.shareLL.setOnClickListener(MainClickListener(
            this@MainActivity
        )::onShareClicked)
        binding.mainDrawerLayout.rateUsLL.setOnClickListener(MainClickListener(
            this@MainActivity
        )::onRateUsClicked)
        binding.mainDrawerLayout.removeAdsLL.setOnClickListener(MainClickListener(
            this@MainActivity
        )::onAdRemoverClicked)
        sharedManager.eventSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MainCallbacks(
                this@MainActivity
            )::onEventEmitted)
            .addTo(compositeDisposable)
        viewModel.interstitialAds
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MainCallbacks(
                this@MainActivity
            )::onInterstitialAds)
            .addTo(compositeDisposable)
        // The check runs only when initViews runs, and the count is reset before the dialog is
        // shown.
        if (sharedManager.tutorialState >= 10) {
            sharedManager.tutorialState = 0

            RateUsDialog().show(supportFragmentManager, RateUsDialog::class.java.simpleName)
        }
    }

    companion object {
        var appInstance : AppInstanceHolder? = null
    }

}
