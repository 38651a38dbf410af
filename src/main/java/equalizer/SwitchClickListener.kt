/*
 * The clicked view is ignored: the listener only forwards to the fragment's tutorial dismissal and
 * leaves the switch's state alone.
 */
package equalizer

import android.view.View
import com.music.equalizer.app.ui.main.equalizer.EqualizerFragment

/** A tap on the EQ switch closes the on/off tutorial if it is still waiting. */
class SwitchClickListener(private val fragment: EqualizerFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.dismissTutorialIfPending()
    }
}
