/*
 * A single-method contract whose implementation receives the SplashActivity instance to inject.
 */
package lifecycle;

import com.music.equalizer.app.ui.splash.SplashActivity;

/**
 * BaseSplashActivity casts the activity component to this type to inject SplashActivity.
 */
public interface ActivityRetainedCallbacks {
    void injectSplashActivity(SplashActivity splashActivity);
}
