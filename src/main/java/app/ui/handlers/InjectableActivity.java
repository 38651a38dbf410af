/*
 * Base for view-binding activities that builds a Hilt activity component on demand and injects
 * itself once a context exists. The constructor registers a ContextAvailableListener that calls
 * generatedComponent. That call creates one ActivityComponentManager under double-checked locking.
 * The default ViewModel factory is wrapped by Hilt's so that injected view models resolve.
 */
package app.ui.handlers;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewbinding.BaseBindingActivity;

public abstract class InjectableActivity<VB extends ViewBinding> extends BaseBindingActivity<VB>
        implements GeneratedComponentManager<Object> {
    /**
     * volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by ContextAvailableListener; it stays false until the first injection.
     */
    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so the listener is in place before the context-available
        // callback fires.
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** The screen's binding; the base class inflates it through this. */
    public abstract VB createBinding();

    @Override
    public VB inflateBinding() {
        // Hands back the subclass's binding, so the base class gets the concrete type.
        return createBinding();
    }
}
