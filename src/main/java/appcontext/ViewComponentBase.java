package appcontext;

import com.music.equalizer.service.ServiceEqualizer;

/**
 * ServiceEqualizer casts its service component to this type to inject itself.
 */
public interface ViewComponentBase {
    void injectService(ServiceEqualizer service);
}
