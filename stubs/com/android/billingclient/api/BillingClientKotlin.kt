// Stand-in for Play Billing's Kotlin extensions (billing-ktx), which are not served here.
// Every product asked for is on sale; only BillingClient.testPurchase makes anything owned.
package com.android.billingclient.api

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

/** Lists each requested id as a product of the requested type with plain made-up details. */
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams) = SkuDetailsResult(
    BillingResult(BillingClient.BillingResponseCode.OK),
    params.skusList.map { SkuDetails("Subscription", "Subscription $it", "$1.99", "USD", "P1M", "P3D", params.skuType) }
)

/** No purchases, unless a test has called BillingClient.testPurchase. */
suspend fun BillingClient.queryPurchasesAsync(skuType: String) =
    PurchasesResult(BillingResult(BillingClient.BillingResponseCode.OK), ownedPurchases.toList())

/**
 * Always answers OK and echoes the token, even for an item not owned, for which Play Billing
 * reports an error.
 */
suspend fun BillingClient.consumePurchase(params: ConsumeParams) =
    ConsumeResult(BillingResult(BillingClient.BillingResponseCode.OK), params.purchaseToken)

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams) =
    BillingResult(BillingClient.BillingResponseCode.OK)
