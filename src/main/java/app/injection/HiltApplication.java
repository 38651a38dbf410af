/*
 * Base Application that owns the AppComponent through Hilt's ApplicationComponentManager. The
 * manager calls the supplier to create the component on the first request and returns that same
 * component afterwards.
 */
package app.injection;

import android.app.Application;

import com.music.equalizer.app.EqualizerApp;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltApplication extends Application implements GeneratedComponentManager{
  
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
          new dagger.hilt.android.internal.managers.ApplicationComponentManager(
            new dagger.hilt.android.internal.managers.ComponentSupplier() {

              @Override
              public Object get() {
                return new AppComponent(new ApplicationContextModule(HiltApplication.this));
              }
            });

    @Override
    public final Object generatedComponent() {
      return componentManager.generatedComponent();
    }


    /**
     * Injection runs before super.onCreate, so PresetStore and its storage exist before
     * application startup continues. The cast requires the running application to be an
     * EqualizerApp.
     */
    @Override
    public void onCreate() {
      ApplicationInjector injector = (ApplicationInjector) generatedComponent();
      injector.inject((EqualizerApp) this);
      super.onCreate();
    }

}
