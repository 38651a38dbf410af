/*
 * Supplies Hilt injection to the effect screens: onAttach injects once through a component that
 * generatedComponent creates lazily.
 */
package app.effects;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.music.equalizer.app.ui.main.reverb.ReverbFragment;
import com.music.equalizer.app.ui.main.volumer.VolumeBoostFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import reverb.FragmentModule;
import viewbinding.BaseBindingFragment;
import volume.ViewModelInjector;

/**
 * Hilt fragment base of the effect screens: injects a ReverbFragment or a VolumeBoostFragment once
 * on attach, and hands view models the Hilt factory.
 */
public abstract class BaseEffectFragment<VBinding extends ViewBinding> extends BaseBindingFragment<VBinding>
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check sees a manager built on another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first call builds the manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs again when a fragment is re-attached; the flag keeps injection to the
        // first time.
        if (injected) return;
        injected = true;
        // Any subclass that is not a ReverbFragment must be a VolumeBoostFragment, or the cast in
        // the else branch throws.
        if (this instanceof ReverbFragment) {
            ((FragmentModule) generatedComponent()).inject((ReverbFragment) this);
        } else {
            ((ViewModelInjector) generatedComponent()).inject((VolumeBoostFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's, which builds Hilt view models and hands other
        // classes to the wrapped one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
