/*
 * Wraps a Play Billing client for one subscription product and mirrors whether it is owned into a
 * stored preference and an observable LiveData. Construction starts the client connection.
 * checkSubscribePurchased caches the product details and sets the flag from existing purchases.
 * showPremiumDialog offers the purchase, and new purchases reach handlePurchase through the
 * listener. Coroutines run on the main dispatcher and hop to IO only for client calls.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import app.navigation.AppNavigator
import app.premium.PremiumDialog
import app.prefs.PresetStore
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillingManager(
    private val context: Context,
    private val systemManager: AppNavigator,
    private val sharedManager: PresetStore,
) {

    /**
     * Product details filled by checkSubscribePurchased or by showPremiumDialog; null until one of
     * them has fetched them.
     */
    private var subscriptionInfo: SubsSkuData? = null
    val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Starts from the stored flag so observers see the last known state before any billing query
     * finishes.
     */
    val proState = MutableLiveData(sharedManager.isProVersion())

    /**
     * Only an OK result with at least one purchase is handled; failed or cancelled flows and empty
     * lists are ignored. Each purchase gets its own coroutine.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            for (purchase in purchases) {
                coroutineScope.launch {
                    handlePurchase(purchase)
                }
            }
        }
    }

    /**
     * Built on first access, which is the init block starting the connection.
     */
    private val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(context).enablePendingPurchases().setListener(purchasesUpdatedListener).build()
    }

    /**
     * Consumes first, then acts on purchaseState. An unacknowledged PURCHASED item is
     * acknowledged, the flag set true and the main screen opened. An already acknowledged one
     * changes nothing, and any other state clears the flag. The client results are only logged.
     */
    private suspend fun handlePurchase(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        withContext(Dispatchers.IO) {
            billingClient.consumePurchase(consumeParams)
        }.also {
            Log.d("BillingManager", "handlePurchase: consumeResult$it")
            //ackPurchase
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    if (!purchase.isAcknowledged) {
                        val acknowledgeParams = AcknowledgePurchaseParams.newBuilder().apply {
                            setPurchaseToken(purchase.purchaseToken)
                        }
                        withContext(Dispatchers.IO) {
                            billingClient.acknowledgePurchase(acknowledgeParams.build())
                        }.apply {
                            Log.d("BillingManager", "handlePurchase: ackPurchaseResult$this")
                            updateProStatus(true)
                            systemManager.openMainActivity()
                        }
                    }
                }
                else -> updateProStatus(false)
            }
        }
    }

    private suspend fun launchPurchaseFlow(activity: Activity) {
        // With no product returned, no flow is launched; the purchase outcome arrives later
        // through purchasesUpdatedListener.
        val skuDetails = querySkuDetails().skuDetailsList?.getOrNull(0) ?: return
        BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build().also { params ->
            billingClient.launchBillingFlow(activity, params).responseCode.also {
                Log.d("BillingManager", "launchPurchaseFlow: responseCode:$it")
            }
        }
    }

    init {
        billingClient.startConnection(BillingConnectionListener(this))
    }

    suspend fun checkSubscribePurchased() {
        // Returning early leaves subscriptionInfo and the flag unchanged when no product comes
        // back.
        val skuDetails = querySkuDetails().skuDetailsList?.getOrNull(0) ?: return
        BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        Log.d("BillingManager", "checkSubscribePurchased: sku:$skuDetails")
        subscriptionInfo = skuDetails.run {
            SubsSkuData(
                title,
                null,
                description,
                price,
                priceCurrencyCode,
                subscriptionPeriod,
                freeTrialPeriod
            )
        }

        billingClient.queryPurchasesAsync(skuDetails.type)
            .also {
                Log.d("BillingManager", "checkSubscribePurchased: result :$it")
                // An empty or null list clears the flag whatever the response code. With an OK
                // result, each PURCHASED entry sets it true, and other states leave it as stored.
                // Any other result clears it.
                if (it.purchasesList.isNullOrEmpty()) {
                    updateProStatus(false)
                } else if (it.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    it.purchasesList.forEach { purchase ->
                        when (purchase.purchaseState) {
                            Purchase.PurchaseState.PURCHASED -> updateProStatus(true)
                            else -> Unit
                        }
                    }
                } else {
                    updateProStatus(false)
                }
            }
    }

    /**
     * Runs on IO and resumes on the caller's dispatcher; the request names a single subscription
     * id.
     */
    private suspend fun querySkuDetails() = withContext(Dispatchers.IO) {
        billingClient.querySkuDetails(

            SkuDetailsParams.newBuilder().apply {
                setSkusList(listOf("aylik_abonelik"))
                setType(BillingClient.SkuType.SUBS)
            }.build()


        )
    }

    /**
     * Writes the preference and the LiveData together so stored and observed values agree; setting
     * value needs the main thread.
     */
    fun updateProStatus(isTrue: Boolean) {
        sharedManager.preferences.edit().putBoolean("IS_PRO_VERSION", isTrue).apply()
        proState.value = isTrue
    }

    fun showPremiumDialog(
        fragmentActivity: FragmentActivity,
        fragmentManager: FragmentManager,
        tag: String
    ) {
        // With cached details the dialog is shown and its action starts the purchase flow. Without
        // them this call only fetches and caches the details, so the dialog appears on a later
        // call.
        subscriptionInfo?.let {
            PremiumDialog(it) {
                coroutineScope.launch {
                    launchPurchaseFlow(fragmentActivity)
                }
            }.show(fragmentManager, tag)
        } ?: coroutineScope.launch {
            querySkuDetails().skuDetailsList?.getOrNull(0)?.let { skuDetails ->
                subscriptionInfo = SubsSkuData(
                    skuDetails.title,
                    null,
                    skuDetails.description,
                    skuDetails.price,
                    skuDetails.priceCurrencyCode,
                    skuDetails.subscriptionPeriod,
                    skuDetails.freeTrialPeriod
                )
            }
        }
    }
}
