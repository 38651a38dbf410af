package ui.settings.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import bindings.ViewBinding;

import checks.Preconditions;

import com.music.equalizer.app.ui.main.settings.SettingsFragment;

import components.GeneratedApplication;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import viewbinding.BaseBindingFragment;
import viewmodels.HiltViewModelFactory;

/**
 * Builds its Hilt component lazily and injects itself as a SettingsFragment. Any other subclass
 * fails with ClassCastException when injection runs.
 */
public abstract class HiltBaseFragment<VBinding extends ViewBinding>
        extends BaseBindingFragment<VBinding> implements GeneratedApplication {

    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field means a thread that sees a non-null manager
        // also sees it fully built, and only one manager is ever created.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Initializes the ContextWrapper if it hasn't been already.
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
        }
    }

    // Injects the fragment once.
    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before inject runs, so an inject that throws is not retried on a
            // later attach.
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((SettingsFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only before the first attach. Once the wrapper exists it is returned even
        // when super.getContext() is null, for example after detach.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /////////////////// Calling injectIfNeeded in different lifecycle methods /////////////////////

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped together with this fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to a different activity is rejected, because the wrapper and injected
        // fields from the first attach are kept.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }
}
