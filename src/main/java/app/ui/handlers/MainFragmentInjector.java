/*
 * Component contract that performs member injection into a MainFragment.
 */
package app.ui.handlers;

import com.music.equalizer.app.ui.main.MainFragment;

public interface MainFragmentInjector {
    void injectMainFragment(MainFragment fragment);
}
