/*
 * Lets the generated component inject dependencies into a SettingsFragment.
 */
package ui.settings.base;

import com.music.equalizer.app.ui.main.settings.SettingsFragment;

public interface FragmentInjector {

    void inject(SettingsFragment settingsFragment);
}
