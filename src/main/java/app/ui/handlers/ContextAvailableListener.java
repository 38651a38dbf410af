package app.ui.handlers;

import android.content.Context;

import com.music.equalizer.app.ui.main.MainActivity;

/**
 * Registered by the InjectableActivity constructor; injects that activity at most once, however
 * many times a is called.
 */
public class ContextAvailableListener implements c.b_2 {

    public final InjectableActivity activity;

    public ContextAvailableListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        InjectableActivity injectable = activity;
        if (injectable.injected) return; // already done
        // The flag is set before injecting, so a call made during injection returns early.
        injectable.injected = true;

        ((MainActivityInjector) injectable.d()).injectMainActivity((MainActivity) injectable);
    }
}
