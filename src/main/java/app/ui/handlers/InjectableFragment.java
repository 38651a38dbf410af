/*
 * Base for view-binding fragments that wraps the fragment's context in Hilt's component-aware
 * wrapper and injects the fragment into the main fragment component on attach. Both onAttach
 * overloads build the wrapper and then call inject. getContext and the layout inflater then hand
 * the wrapped context to callers, so views and lookups see the Hilt context. The component manager
 * is built lazily under double-checked locking, and the injected flag limits injection to one run.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.music.equalizer.app.ui.main.MainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import viewbinding.BaseBindingFragment;

public abstract class InjectableFragment<VBinding extends ViewBinding> extends BaseBindingFragment<VBinding>
        implements GeneratedComponentManager<Object> {
    /**
     * Built once from the base fragment context and reused by every later getContext call.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) { // Double check, it may have changed.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Does nothing once the wrapper exists; otherwise it wraps the base class context, so the
     * fragment must already be attached.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public void inject() {
        // The flag is set before injecting, so when both onAttach overloads run, only the first
        // one injects.
        if (injected) return; // already done
        injected = true;

        ((MainFragmentInjector) generatedComponent()).injectMainFragment((MainFragment) this);
    }

    @Override
    public Context getContext() {
        // Before attach, with no wrapper built, this returns null like an unattached fragment
        // instead of wrapping a null context.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater from the base class, so layouts the fragment inflates carry Hilt's
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // Fails if an earlier attach built the wrapper for a different activity, because the kept
        // wrapper would still point at the old one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        initContextWrapper();
        inject();
    }

    /** The screen's binding; the base class inflates it through this. */
    public abstract VBinding createBinding();

    @Override
    public VBinding inflateBinding() {
        // Hands back the subclass's binding to the base class.
        return createBinding();
    }
}
