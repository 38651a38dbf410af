/*
 * Declares the one injection entry point that supplies the volume boost screen's dependencies.
 */
package volume;

import com.music.equalizer.app.ui.main.volumer.VolumeBoostFragment;

/**
 * BaseEffectFragment casts the fragment component to this type to inject VolumeBoostFragment.
 */
public interface ViewModelInjector {
    void inject(VolumeBoostFragment volumeBoostFragment);
}
