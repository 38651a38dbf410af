/*
 * Shows a full-screen helper dialog with one of two animated hints, chosen by the EqualizerFeature
 * passed in. inflateBinding builds the nested view bindings by hand, looking up each child under
 * its own sub-layout root. initViews then sets which hint is visible from mode and puts a click
 * listener on the root. dismiss calls the caller's onDismiss after the base dismissal.
 */
package app.ui.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.theme.EqualizerFeature
import com.airbnb.lottie.LottieAnimationView
import databinding.DialogHelperBinding
import databinding.EqOnOffAnimBinding
import databinding.ThemeAnimBinding
import music.pro.volume.booster.equalizer.fx.R
import viewbinding.BaseBindingDialogFragment

class HelperDialog(
    val mode: EqualizerFeature,
    val onDismiss: () -> Unit
) : BaseBindingDialogFragment<DialogHelperBinding>(fullScreen = true) {

    override fun inflateBinding(): DialogHelperBinding {
        // Inflated with no parent and without attaching, so the returned root is the layout's own
        // ConstraintLayout.
        val view = layoutInflater.inflate(R.layout.dialog_helper, null, false)
        val eqOnOffAnimView = ViewBindings.findChildViewById<View>(view, R.id.eqOnOffAnim)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.eqOnOffAnim)
            )
        val eqText = ViewBindings.findChildViewById<AppCompatTextView>(eqOnOffAnimView, R.id.appCompatTextView6)
            ?: throw NullPointerException(
                "Missing required view with ID: " + eqOnOffAnimView.resources.getResourceName(R.id.appCompatTextView6)
            )
        // Both hint layouts contain an id named loadingAnim, so each lookup is scoped to its own
        // sub-root rather than to view, which picks the right animation.
        val eqLoadingAnim = ViewBindings.findChildViewById<LottieAnimationView>(eqOnOffAnimView, R.id.loadingAnim)
            ?: throw NullPointerException(
                "Missing required view with ID: " + eqOnOffAnimView.resources.getResourceName(R.id.loadingAnim)
            )
        // A missing child throws NullPointerException naming the id; a root that is not a
        // ConstraintLayout makes this cast throw ClassCastException.
        val eqOnOffAnim = EqOnOffAnimBinding(eqOnOffAnimView as ConstraintLayout, eqText, eqLoadingAnim)

        val themeAnimView = ViewBindings.findChildViewById<View>(view, R.id.themeAnim)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.themeAnim)
            )
        val themeText = ViewBindings.findChildViewById<AppCompatTextView>(themeAnimView, R.id.appCompatTextView7)
            ?: throw NullPointerException(
                "Missing required view with ID: " + themeAnimView.resources.getResourceName(R.id.appCompatTextView7)
            )
        val guideline = ViewBindings.findChildViewById<Guideline>(themeAnimView, R.id.guideline8)
            ?: throw NullPointerException(
                "Missing required view with ID: " + themeAnimView.resources.getResourceName(R.id.guideline8)
            )
        val themeLoadingAnim = ViewBindings.findChildViewById<LottieAnimationView>(themeAnimView, R.id.loadingAnim)
            ?: throw NullPointerException(
                "Missing required view with ID: " + themeAnimView.resources.getResourceName(R.id.loadingAnim)
            )
        val themeAnim = ThemeAnimBinding(themeAnimView as ConstraintLayout, themeText, guideline, themeLoadingAnim)
        return DialogHelperBinding(view as ConstraintLayout, eqOnOffAnim, themeAnim)
    }

    override fun dismiss() {
        // onDismiss is called only after the base dismiss returns.
        super.dismiss()
        onDismiss()
    }

    override fun initViews() {
        val binding = binding
        // Any other feature value changes neither hint, so both keep the visibility set in the
        // layout.
        when (mode) {
            EqualizerFeature.EQ_ON_OFF -> {
                binding.eqOnOffAnim.root.isVisible = true
                binding.themeAnim.root.isGone = true
            }

            EqualizerFeature.SWIPE_THEMES -> {
                binding.themeAnim.root.isVisible = true
                binding.eqOnOffAnim.root.isGone = true
            }

            else -> {
            }
        }
        binding.root.setOnClickListener(DialogClickListener(this))
    }
}
