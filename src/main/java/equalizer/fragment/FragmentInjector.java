/*
 * Hilt component contract used to inject an equalizer fragment.
 */
package equalizer.fragment;

import com.music.equalizer.app.ui.main.equalizer.EqualizerFragment;

public interface FragmentInjector {
    void inject(EqualizerFragment equalizerFragment);
}
