/*
 * Adapts a SettingsFragment to serve as both a LiveData Observer and an RxJava Consumer. onChanged
 * shows a list's size in the count text. accept loads an AdRequest into the banner and attaches
 * the view model's banner listener to it.
 */
package ui.settings.base;

import androidx.lifecycle.Observer;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdRequest;
import com.music.equalizer.app.ui.main.settings.SettingsFragment;

import app.databinding.SettingsFragmentBinding;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

public final class SettingsBindingObserver implements Observer, Consumer {
    public final SettingsFragment fragment;

    @Override
    public void onChanged(Object value) {
        // The emitted value must be a List and the binding must be present, since the size is
        // written straight into countText.
        SettingsFragment settingsFragment = this.fragment;
        ((SettingsFragmentBinding) settingsFragment.binding).countText.setText(String.valueOf(((List) value).size()));
    }

    @Override
    public void accept(Object event) {
        SettingsFragment settingsFragment = this.fragment;
        AdRequest request = (AdRequest) event;
        ViewBinding binding = settingsFragment.binding;
        ((SettingsFragmentBinding) binding).adView.loadAd(request);
        binding = settingsFragment.binding;
        ((SettingsFragmentBinding) binding).adView.setAdListener(settingsFragment.getViewModel().getAdBannerSettingsManager().adListener);
    }

    public SettingsBindingObserver(final SettingsFragment fragment, final int n) {
        super();
        this.fragment = fragment;
    }
}
