package ui.settings.base;

import androidx.lifecycle.Observer;

import bindings.ViewBinding;

import com.google.android.gms.ads.AdRequest;
import com.music.equalizer.app.ui.main.settings.SettingsFragment;

import databinding.FragmentSettingsBinding;

import java.util.List;

import reactive.Consumer;

/**
 * Observes the preset list for the count text and consumes ad requests for the banner. The int
 * constructor argument is not stored.
 */
public final class SettingsBindingObserver implements Observer, Consumer {
    public final SettingsFragment fragment;

    @Override
    public void onChanged(Object value) {
        SettingsFragment settingsFragment = this.fragment;
        ((FragmentSettingsBinding) settingsFragment.binding).countText.setText(String.valueOf(((List) value).size()));
    }

    @Override
    public void accept(Object event) {
        SettingsFragment settingsFragment = this.fragment;
        AdRequest request = (AdRequest) event;
        ViewBinding binding = settingsFragment.binding;
        ((FragmentSettingsBinding) binding).adView.loadAd(request);
        binding = settingsFragment.binding;
        ((FragmentSettingsBinding) binding).adView.setAdListener(settingsFragment.getViewModel().adController.adListener);
    }

    public SettingsBindingObserver(final SettingsFragment fragment, final int n) {
        super();
        this.fragment = fragment;
    }
}
