/*
 * Component contract that performs member injection into a MainActivity.
 */
package app.ui.handlers;

import com.music.equalizer.app.ui.main.MainActivity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
