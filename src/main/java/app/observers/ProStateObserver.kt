/*
 * On every value both views are rewritten, so they match the latest one: false hides the label
 * (GONE) and unchecks the switch.
 */
package app.observers

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.music.equalizer.app.ui.splash.SplashActivity

/** Keeps the splash's pro label and pro switch in step with the billing pro state. */
class ProStateObserver(private val activity: SplashActivity) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        activity.binding.isProTxt.isVisible = value
        activity.binding.proVersionSwitchBtn.isChecked = value
    }
}
