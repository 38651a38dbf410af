/*
 * Declares the one injection call that HiltApplication.onCreate makes on the application.
 */
package app.injection;

import com.music.equalizer.app.EqualizerApp;

public interface ApplicationInjector {
  public void inject(EqualizerApp application);
}
