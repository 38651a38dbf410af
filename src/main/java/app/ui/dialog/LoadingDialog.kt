/*
 * Builds a dialog around a single Lottie loading animation, binding its one child view by hand in
 * createBinding.
 */
package app.ui.dialog

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.dialog.BaseBindingDialog
import com.airbnb.lottie.LottieAnimationView
import databinding.DialogLoadingBinding
import music.pro.volume.booster.equalizer.fx.R

class LoadingDialog : BaseBindingDialog<DialogLoadingBinding>() {

    override fun createBinding(): DialogLoadingBinding {
        val view = layoutInflater.inflate(
            R.layout.dialog_loading,
            null,
            false
        )
        val loadingAnim = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.loadingAnim)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.loadingAnim)
            )
        return DialogLoadingBinding(view as ConstraintLayout, loadingAnim)
    }

    /**
     * The rate and save dialogs return a flag that starts true; this one returns a fixed false.
     */
    override fun shouldCancel(): Boolean {
        return false
    }

    /**
     * Nothing to wire; the layout alone supplies the animation.
     */
    override fun setupViews() {}
}
