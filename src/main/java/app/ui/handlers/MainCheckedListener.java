/*
 * Handles checked-state changes of switches on four screens, and the constructor overload fixes
 * both the target and the branch that runs. The drawer and settings branches both save the vibrate
 * preference, buzz the device when the switch is turned on, log a VIBRATE_BTN analytics event and
 * show an ad to users without a purchase. The equalizer branch toggles the effect, and the splash
 * branch hands the change to a coroutine.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.music.equalizer.app.ui.main.MainActivity;
import com.music.equalizer.app.ui.main.MainActivityViewModel;
import com.music.equalizer.app.ui.main.equalizer.EqualizerFragment;
import com.music.equalizer.app.ui.main.settings.SettingsFragment;
import com.music.equalizer.app.ui.main.settings.SettingsViewModel;
import com.music.equalizer.app.ui.splash.SplashActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import splash.SplashSwitchJob;
import ui.settings.base.EffectsModel;

public final class MainCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * Stored as Object and cast back in each branch; each cast matches the constructor that set
     * kind.
     */
    public final Object target;

    public MainCheckedListener(MainActivity target) {
        this.kind = 0;
        this.target = target;
    }

    public MainCheckedListener(EqualizerFragment target) {
        this.kind = 1;
        this.target = target;
    }

    public MainCheckedListener(SettingsFragment target) {
        this.kind = 2;
        this.target = target;
    }

    public MainCheckedListener(SplashActivity target) {
        this.kind = 3;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                activity.sharedManager.setVibrateEnabled(z);
                // Vibrates only when the switch is turned on, and only after the preference is
                // saved.
                if (z) {
                    activity.getDeviceHelper().vibrate();
                }
                FirebaseAnalytics analytics = activity.analytics;
                ParametersBuilder params = new ParametersBuilder();
                // The boolean is stored as the text "true" or "false" under a drawer-specific key;
                // the settings branch uses its own key, so the two sources stay apart in the
                // event.
                params.param("VibrateStateOnDrawer", String.valueOf(z));
                Bundle bundle = params.getBundle();
                analytics.logEvent("VIBRATE_BTN", bundle);
                // getValue resolves the view model held behind the lazy field.
                MainActivityViewModel viewModel = (MainActivityViewModel) activity.viewModelLazy.getValue();
                // An ad is shown only when the billing repository reports no purchase.
                if (!viewModel.billingRepository.isPurchased()) {
                    viewModel.adsRepository.showAd();
                }
                return;
            }
            case 1: {
                EqualizerFragment fragment = (EqualizerFragment) target;
                fragment.getViewModel().setEnabled(z);
                // Only turning the switch off calls onSwitchDisabled; turning it on just updates
                // the view model.
                if (!z) {
                    fragment.onSwitchDisabled();
                }
                return;
            }
            case 2: {
                SettingsFragment fragment = (SettingsFragment) target;
                SettingsViewModel viewModel = fragment.getViewModel();
                EffectsModel repository = viewModel.getSettingsRepository();
                if (z) {
                    // The order here differs from the drawer branch: vibrate, store the
                    // preference, check the purchase, then log analytics.
                    repository.deviceHelper.vibrate();
                }
                repository.getPresetStore().setVibrateEnabled(z);
                if (!viewModel.isPurchased()) {
                    viewModel.adsRepository.showAd();
                }
                FirebaseAnalytics analytics = fragment.firebaseAnalytics;
                ParametersBuilder params = new ParametersBuilder();
                params.param("VibrateStateOnSettings", String.valueOf(z));
                Bundle bundle = params.getBundle();
                analytics.logEvent("VIBRATE_BTN", bundle);
                return;
            }
            // Reached only through the splash constructor, which sets kind 3.
            default: {
                // Handles the switch change in a coroutine on the activity's lifecycle scope
                SplashActivity activity = (SplashActivity) target;
                // With the default start the job is scheduled right away, and it is cancelled
                // along with the activity's lifecycle scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashSwitchJob(activity, z));
                return;
            }
        }
    }
}
