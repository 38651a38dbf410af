/*
 * Adds to Hilt's ServiceComponent the one method ServiceEqualizer calls from onCreate to fill its
 * fields.
 */
package appcontext;

import com.music.equalizer.service.ServiceEqualizer;

import dagger.hilt.android.components.ServiceComponent;

/**
 * ServiceEqualizer casts its service component to this type to inject itself.
 */
public interface ViewComponentBase extends ServiceComponent {
    void injectService(ServiceEqualizer service);
}
