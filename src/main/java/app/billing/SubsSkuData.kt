/*
 * Holds nullable display fields for a subscription offer; only name has a default, null.
 */
package app.billing

data class SubsSkuData(
    val title: String?,
    val name: String? = null,
    val description: String?,
    val price: String?,
    val priceCurrencyCode: String?,
    val subscriptionPeriod: String?,
    val freeTrialPeriod: String?,
)
