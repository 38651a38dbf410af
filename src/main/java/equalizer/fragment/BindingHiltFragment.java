/*
 * Base fragment that wires Hilt dependency injection into a view-binding fragment. On attach it
 * wraps the host context in a Hilt context wrapper and asks the lazily built fragment component to
 * inject the fragment, once per instance. getContext and layout inflation hand out wrapped
 * contexts, so views inflated here can reach the component. The component manager is built on
 * first use and published through a volatile field guarded by a lock.
 */
package equalizer.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import viewbinding.BaseBindingFragment;

import com.music.equalizer.app.ui.main.equalizer.EqualizerFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BindingHiltFragment<VBinding extends ViewBinding> extends BaseBindingFragment<VBinding> implements GeneratedComponentManager<Object> {
    /**
     * Set before the inject call, so a second onAttach does not inject again.
     */
    public boolean injected = false;
    public ContextWrapper contextWrapper = null;
    public final Object componentLock = new Object();
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager = null;

    @Override // hilt.GeneratedApplication
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller creates the manager, and later calls skip
        // the lock.
        if (BindingHiltFragment.this.componentManager == null) {
            synchronized (BindingHiltFragment.this.componentLock) {
                if (BindingHiltFragment.this.componentManager == null) {
                    BindingHiltFragment.this.componentManager = new FragmentComponentManager(BindingHiltFragment.this);
                }
            }
        }
        return BindingHiltFragment.this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (BindingHiltFragment.this.contextWrapper == null) {
            BindingHiltFragment.this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * The cast means only an EqualizerFragment instance can be injected; any other subclass throws
     * ClassCastException here.
     */
    public void injectFragment() {
        if (!BindingHiltFragment.this.injected) {
            BindingHiltFragment.this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((EqualizerFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach, both the base context and the wrapper are null, so null is returned as
        // for any detached fragment; otherwise the wrapper is created on demand.
        if (super.getContext() == null && BindingHiltFragment.this.contextWrapper == null) {
            return null;
        }
        BindingHiltFragment.this.initContextWrapper();
        return BindingHiltFragment.this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        BindingHiltFragment.this.initContextWrapper();
        BindingHiltFragment.this.injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = BindingHiltFragment.this.contextWrapper;
        // Fails when the fragment is attached to a different activity from the one its existing
        // wrapper came from, because the injected graph belongs to the first.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        BindingHiltFragment.this.initContextWrapper();
        BindingHiltFragment.this.injectFragment();
    }
}
