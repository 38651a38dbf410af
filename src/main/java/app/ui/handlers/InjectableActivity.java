package app.ui.handlers;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewbinding.BaseBindingActivity;

public abstract class InjectableActivity<VB extends s1.a_2> extends BaseBindingActivity<VB>
        implements v9.b_2 {
    /**
     * Created once and read without the lock afterwards; volatile makes the unlocked read see a
     * fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // Injection is handed to a listener. Its injected check keeps injection to once per
        // instance.
        l(new ContextAvailableListener(this));
    }

    @Override
    public final Object d() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return t9.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
