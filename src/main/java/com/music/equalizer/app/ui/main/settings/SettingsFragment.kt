/*
 * Builds the settings screen from SettingsViewModel. For non-pro users it shows the banner area
 * and subscribes to banner preferences. It wires the vibrate switch and click handlers, shows the
 * theme summary, and observes presets. Each onResume refreshes the settings in the ViewModel's
 * scope.
 */
package com.music.equalizer.app.ui.main.settings

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import app.databinding.SettingsFragmentBinding
import app.navigation.AppNavigator
import app.theme.ThemeStyle
import app.ui.handlers.MainCheckedListener
import app.util2.addDisposable
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.launch
import music.pro.volume.booster.equalizer.fx.R
import ui.settings.base.HiltBaseFragment
import ui.settings.base.SettingsBindingObserver
import ui.settings.base.SettingsClickHandler
import ui.settings.base.refreshSettings

class SettingsFragment : HiltBaseFragment<SettingsFragmentBinding>() {

    val viewModel: SettingsViewModel by viewModels()

    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var systemManager: AppNavigator

    @Inject
    lateinit var billingManager: BillingManager

    override fun inflateBinding(): SettingsFragmentBinding {
        val v = layoutInflater.inflate(R.layout.settings_fragment, null, false)
        return SettingsFragmentBinding.bind(v)
    }

    override fun initViews() {
        firebaseAnalytics = Firebase.analytics
        // isPro is lazy in the ViewModel, so this check and the one below see the same value for
        // the whole ViewModel lifetime.
        binding.bannerSettingsRL.visibility = if (!viewModel.isPro()) View.VISIBLE else View.GONE

        // Banner settings are only loaded for non-pro users
        if (!viewModel.isPro()) {
            // The subscription runs on the io scheduler and delivers on the main thread. It is
            // registered with destroyDisposable so it is disposed with the fragment rather than
            // leaking it.
            addDisposable(
                viewModel.adBannerSettingsManager.bannerPreferences
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SettingsBindingObserver(this, 1)), destroyDisposable
            )
            // load() is called only after the subscription above is in place.
            viewModel.adBannerSettingsManager.load()
        }

        // The checked state is set before the listener is attached, so restoring it does not fire
        // MainCheckedListener.
        binding.vibrateSwitch.isChecked = viewModel.settingsRepository.presetStore.isVibrateEnabled()
        binding.vibrateSwitch.setOnCheckedChangeListener(MainCheckedListener(this))
        binding.savedPresetRL.setOnClickListener(SettingsClickHandler(this, 0))
        binding.appThemeDropDownBtn.setOnClickListener(SettingsClickHandler(this, 1))

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed even
        // if the fragment survives.
        viewModel.presets.observe(viewLifecycleOwner, SettingsBindingObserver(this, 0))

        // Shows the current theme plus a count of the rest. For example, with 6 ThemeStyle values
        // it reads the theme name, then " , +5 ", then the "more" string.
        binding.themeNameTxt.text =
            getString(viewModel.customTheme.nameRes) + " , +" + (ThemeStyle.values().size - 1) + " " + getString(R.string.more)
    }

    override fun onResume() {
        super.onResume()
        // Launched in viewModelScope, so the refresh keeps running after the view goes away, as
        // long as the ViewModel is alive.
        viewModel.viewModelScope.launch {
            refreshSettings(viewModel)
        }
    }
}
