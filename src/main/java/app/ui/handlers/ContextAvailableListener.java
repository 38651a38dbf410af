/*
 * Runs member injection for the main activity the first time its context becomes available, using
 * the activity's injected flag so later callbacks return early.
 */
package app.ui.handlers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.music.equalizer.app.ui.main.MainActivity;

public class ContextAvailableListener implements OnContextAvailableListener {

    public final InjectableActivity activity;

    public ContextAvailableListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        InjectableActivity injectable = activity;
        if (injectable.injected) return; // already done
        // The flag is set before injecting, so a repeated callback cannot inject twice; the casts
        // need a MainActivity whose component implements MainActivityInjector.
        injectable.injected = true;

        ((MainActivityInjector) injectable.generatedComponent()).injectMainActivity((MainActivity) injectable);
    }
}
