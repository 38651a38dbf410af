/*
 * Wires a view-binding fragment into Hilt's fragment component. Lifecycle hooks wrap the host
 * context and trigger a one-time injection of the concrete SettingsFragment. generatedComponent
 * creates a FragmentComponentManager lazily under a lock, and injectIfNeeded casts that manager's
 * component to FragmentInjector. getContext and onGetLayoutInflater hand out the wrapped context,
 * so view inflation and lookups go through the component.
 */
package ui.settings.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

import com.music.equalizer.app.ui.main.settings.SettingsFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import viewbinding.BaseBindingFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment<VBinding extends ViewBinding>
        extends BaseBindingFragment<VBinding> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside stops two threads from each creating a manager.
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
            // Wraps super.getContext() rather than this class's override, so the call never
            // recurses back into getContext.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    // Injects the fragment once.
    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a nested call made during inject does not
            // inject again. The cast means only a SettingsFragment can pass through here.
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((SettingsFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while detached with no wrapper yet. Once a wrapper exists, it is
        // returned even after super's context goes away.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt can supply the ViewModel instances for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity, because the cached wrapper would still
        // point at the first one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }
}
