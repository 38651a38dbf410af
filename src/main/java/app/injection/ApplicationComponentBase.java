package app.injection;

import dagger.hilt.internal.GeneratedComponent;

/**
 * AppComponent implements these, including inject(EqualizerApp) called at startup.
 */
public abstract class ApplicationComponentBase implements ApplicationInjector,
    dagger.hilt.android.internal.managers.c_2.a_2, dagger.hilt.android.internal.managers.g_2.a_2,
    GeneratedComponent {
  
}
