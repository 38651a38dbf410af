/*
 * Declares the one injection entry point that supplies the reverb screen's dependencies.
 */
package reverb;

import com.music.equalizer.app.ui.main.reverb.ReverbFragment;

/**
 * BaseEffectFragment casts the fragment component to this type to inject ReverbFragment.
 */
public interface FragmentModule {
    void inject(ReverbFragment reverbFragment);
}
