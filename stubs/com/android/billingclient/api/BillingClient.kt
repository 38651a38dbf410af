// Stand-in for Play Billing's BillingClient (com.android.billingclient), which is not served here.
// It answers unpaid: setup succeeds, nothing is owned, and every purchase flow ends cancelled.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(private val purchasesListener: PurchasesUpdatedListener?) {

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    object SkuType {
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun enablePendingPurchases() = this

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        /**
         * Builds without a listener or an enablePendingPurchases call, while Play Billing's
         * build() throws in that case.
         */
        fun build() = BillingClient(listener).also {
            it.ownedPurchases.addAll(testPurchases)
            testPurchases.clear()
        }
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    // Empty, unless a test called testPurchase before this client was built.
    internal val ownedPurchases = mutableListOf<Purchase>()

    /** Reports a successful setup, posted to the main thread. */
    fun startConnection(listener: BillingClientStateListener) {
        // Always reports OK without binding to any service, and never calls
        // onBillingServiceDisconnected.
        mainHandler.post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    /** The flow "opens" (OK), then the purchases listener hears USER_CANCELED with no purchases. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        mainHandler.post {
            purchasesListener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
        }
        return BillingResult(BillingResponseCode.OK)
    }

    companion object {
        private val testPurchases = mutableListOf<Purchase>()

        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        /**
         * Tests only: the next client built (call this before the app builds its BillingManager) owns
         * productId, so its queryPurchasesAsync reports a PURCHASED purchase. Later clients own nothing.
         */
        @JvmStatic
        fun testPurchase(productId: String) {
            testPurchases.add(Purchase("test-token-$productId", Purchase.PurchaseState.PURCHASED, true))
        }
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

class BillingResult(val responseCode: Int, val debugMessage: String = "") {
    override fun toString() = "Response Code: $responseCode, Debug Message: $debugMessage"
}
