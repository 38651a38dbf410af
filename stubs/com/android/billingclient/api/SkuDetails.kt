// Stand-in for Play Billing's SkuDetails and Purchase (com.android.billingclient), which are not served here.
package com.android.billingclient.api

data class SkuDetails(
    val title: String,
    val description: String,
    val price: String,
    val priceCurrencyCode: String,
    val subscriptionPeriod: String,
    val freeTrialPeriod: String,
    val type: String,
)

data class Purchase(val purchaseToken: String, val purchaseState: Int, val isAcknowledged: Boolean) {
    /**
     * Only PURCHASED; the library also has PENDING, UNSPECIFIED_STATE.
     */
    object PurchaseState {
        const val PURCHASED = 1
    }
}
