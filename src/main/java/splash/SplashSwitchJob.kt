/*
 * Turns a change of the splash's pro switch into work run in a coroutine scope. Only a switch
 * turned on while proState is not true (null counts as not pro) acts. It shows the premium dialog
 * and then queries the subscription again. Switching off does nothing here.
 */
package splash

import com.music.equalizer.app.ui.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Run when the splash's pro switch changes. Switching on is a purchase request; pro itself is only
 * ever set by BillingManager from the store's answer.
 */
class SplashSwitchJob(
    private val activity: SplashActivity,
    private val isChecked: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val billingManager = activity.billingManager
        // ProStateObserver also turns the switch on once the store answers pro: nothing to buy then.
        if (isChecked && billingManager.proState.value != true) {
            // The dialog tag is the splash's simple class name, the tag under which the tests look
            // it up.
            billingManager.showPremiumDialog(activity, activity.supportFragmentManager, SplashActivity::class.java.simpleName)
            // Asks the store again, so proState (and with it the switch) shows what it answers.
            billingManager.checkSubscribePurchased()
        }
    }
}
