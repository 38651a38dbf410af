/*
 * Routes main-screen callbacks from the toolbar menu and Rx streams to the activity's binding,
 * dialogs and ads. Each instance fixes one branch through its kind, which accept uses. The named
 * helper methods pass an explicit kind instead, so one activity-only instance can serve any
 * branch. Every branch reaches views through the activity's binding, so it can run only after the
 * binding is inflated.
 */
package app.ui.handlers;

import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.Navigation;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.music.equalizer.app.ui.main.MainActivity;

import io.reactivex.rxjava3.functions.Consumer;

import music.pro.volume.booster.equalizer.fx.databinding.ActivityMainBinding;

import music.pro.volume.booster.equalizer.fx.R;

import ui.state.UiState;

/**
 * kind selects what accept does: 0 mirrors a Boolean into the drawer switch, 1 handles UiState,
 * and any other value loads an AdRequest into the banner. Menu clicks ignore kind.
 * Made with the activity alone, its named methods run those branches.
 */
public final class MainCallbacks implements Consumer<Object>, Toolbar.OnMenuItemClickListener {

    public final int kind;
    public final MainActivity activity;

    public MainCallbacks(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public MainCallbacks(MainActivity activity) {
        // kind defaults to 0, so accept on this instance updates the vibrate switch.
        this(activity, 0);
    }

    public boolean onMenuItemClicked(MenuItem menuItem) {
        return onMenuItemClick(menuItem);
    }

    public void onEventEmitted(Boolean checked) {
        accept(0, checked);
    }

    public void onInterstitialAds(UiState<?> state) {
        accept(1, state);
    }

    public void onBannerEmitted(AdRequest request) {
        accept(2, request);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        MainActivity activity = this.activity;
        // When an app instance listener is set, it sees every click before any navigation; a null
        // listener is skipped.
        AppInstanceHolder listener = MainActivity.Companion.getAppInstance();
        if (listener != null) {
            listener.onMenuItemSelected(menuItem);
        }
        // Only the settings item navigates, and errors from navigate are swallowed, for example
        // when the current destination lacks that action.
        if (menuItem.getItemId() == R.id.settingsFragment) {
            try {
                FragmentContainerView container = ((ActivityMainBinding) activity.getBinding()).fragmentContainerView;
                Navigation.findNavController(container).navigate(R.id.action_equalizerFragment_to_settingsFragment, null, null);
            } catch (Exception e) {}
        }
        // Returns true for every item, so each click counts as handled even when nothing
        // navigates.
        return true;
    }

    @Override
    public void accept(Object obj) {
        accept(kind, obj);
    }

    private void accept(int kind, Object obj) {
        switch (kind) {
            case 0: {
                MainActivity activity = this.activity;
                // The cast assumes the stream emits Booleans; a null fails when it is unboxed for
                // setChecked.
                Boolean checked = (Boolean) obj;
                SwitchCompat vibrateSwitch = ((ActivityMainBinding) activity.getBinding()).mainDrawerLayout.vibrateSwitch;
                vibrateSwitch.setChecked(checked);
                return;
            }
            case 1: {
                MainActivity activity = this.activity;
                UiState state = (UiState) obj;
                // Loading toggles the dialog, Success carries an interstitial that is shown at
                // once, and any other state is ignored.
                if (state instanceof UiState.Loading) {
                    boolean isShow = ((UiState.Loading) state).getLoading();
                    Log.d("TEST_ME", "loadingDialog isShow:" + isShow);
                    try {
                        if (isShow) {
                            // showNow commits synchronously; a failure such as showing after the
                            // state is saved is logged, not thrown.
                            activity.loadingDialog.showNow(activity.getSupportFragmentManager(), "MainActivity");
                        } else {
                            activity.loadingDialog.dismiss();
                        }
                    } catch (Exception e) {
                        Log.d("TEST_ME", "loadingDialog crash ex:" + e + ": ");
                    }
                } else if (state instanceof UiState.Success) {
                    ((InterstitialAd) ((UiState.Success) state).getData()).show(activity);
                }
                return;
            }
            // Every kind other than 0 or 1 lands here, including the 2 that onBannerEmitted
            // passes.
            default: {
                MainActivity activity = this.activity;
                AdRequest request = (AdRequest) obj;
                ((ActivityMainBinding) activity.getBinding()).adView.loadAd(request);
                ((ActivityMainBinding) activity.getBinding()).adView.setAdListener(activity.getAdsHelper().adListener);
                return;
            }
        }
    }
}
