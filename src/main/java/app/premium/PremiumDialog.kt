/*
 * Fills the dialog from the SKU data once its binding exists; the buy handler is the only path
 * that calls onBuy.
 */
package app.premium

import android.view.LayoutInflater
import app.billing.SubsSkuData
import app.dialog.BaseBindingDialog
import music.pro.volume.booster.equalizer.fx.R

/**
 * Shows the subscription on offer; the buy button runs onBuy and closes the dialog.
 */
class PremiumDialog(
    private val subsSkuData: SubsSkuData,
    private val onBuy: () -> Unit
) : BaseBindingDialog<DialogPremiumBinding>() {

    override fun shouldCancel(): Boolean = true

    override fun createBinding() = DialogPremiumBinding.inflate(LayoutInflater.from(requireContext()))

    override fun setupViews() {
        binding.titleTxt.text = subsSkuData.title
        binding.descriptionTxt.text = subsSkuData.description
        // price and priceCurrencyCode fill the premium_price placeholders in that order.
        binding.priceTxt.text = getString(R.string.premium_price, subsSkuData.price, subsSkuData.priceCurrencyCode)
        binding.periodTxt.text = getString(R.string.premium_period, subsSkuData.subscriptionPeriod)
        binding.trialTxt.text = getString(R.string.premium_trial, subsSkuData.freeTrialPeriod)
        binding.buyBtn.setOnClickListener {
            // onBuy runs before dismiss, while the dialog is still attached.
            onBuy()
            dismiss()
        }
    }
}
