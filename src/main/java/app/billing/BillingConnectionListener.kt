/*
 * Reacts to Play Billing connection events for a BillingManager: a successful setup starts a
 * purchase check in the manager's coroutine scope, while a setup failure or a disconnection sets
 * pro status to false.
 */
package app.billing

import android.util.Log
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.launch

class BillingConnectionListener(private val manager: BillingManager) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d("BillingManager", "startConnection billingResult:${billingResult}")
        // Zero is the billing library's OK response code.
        if (billingResult.responseCode == 0) {
            manager.coroutineScope.launch { manager.checkSubscribePurchased() }
        } else {
            manager.updateProStatus(false)
        }
    }

    override fun onBillingServiceDisconnected() {
        Log.d("BillingManager", "onBillingServiceDisconnected")
        manager.updateProStatus(false)
    }
}
