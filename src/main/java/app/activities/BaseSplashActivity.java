/*
 * Gives SplashActivity its Hilt injection: the constructor registers a context listener that
 * fetches the activity component and injects the splash, and generatedComponent creates that
 * component's manager on first demand.
 */
package app.activities;

import androidx.viewbinding.ViewBinding;

import com.music.equalizer.app.ui.splash.SplashActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import lifecycle.ActivityRetainedCallbacks;
import viewbinding.BaseBindingActivity;

/**
 * Hilt activity base of SplashActivity: builds the activity component lazily and injects the splash
 * once, when its context becomes available (before onCreate).
 */
public abstract class BaseSplashActivity<VB extends ViewBinding> extends BaseBindingActivity<VB>
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check below sees a manager published by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseSplashActivity() {
        addOnContextAvailableListener(context -> {
            // Guards against a second injection if the listener runs more than once.
            if (injected) return;
            injected = true;
            ((ActivityRetainedCallbacks) generatedComponent()).injectSplashActivity((SplashActivity) this);
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: only the first caller takes the lock and builds the manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
