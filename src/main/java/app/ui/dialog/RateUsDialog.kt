/*
 * Presents a rating dialog with five star images and a confirm button. createBinding resolves
 * every child of the rate-us layout by id and throws if one is missing. setupViews then gives each
 * star a StarClickListener carrying that star's position and the dialog itself, and gives the
 * confirm button a DialogClickListener.
 */
package app.ui.dialog

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.prefs.PresetStore
import com.google.android.material.button.MaterialButton
import databinding.DialogRateUsBinding
import javax.inject.Inject
import music.pro.volume.booster.equalizer.fx.R

class RateUsDialog : SimpleBindingDialog<DialogRateUsBinding>() {

    companion object {
        internal const val DEFAULT_MODE = 0
    }

    @Inject
    lateinit var sharedManager: PresetStore
    private val preferencesLazy by lazy {
        sharedManager.getCustomTheme()
    }

    /**
     * Lazy, so the list is built on first use after binding exists; reading it before the binding
     * is created would touch binding too early.
     */
    private val starViewsLazy by lazy {
        listOf(
            binding.star1,
            binding.star2,
            binding.star3,
            binding.star4,
            binding.star5
        )
    }

    /**
     * Starts true; within this class it is only read, by shouldCancel.
     */
    private var cancelable = true

    fun getStarViews(): List<ImageView> = starViewsLazy
    override fun shouldCancel(): Boolean = cancelable

    override fun createBinding(): DialogRateUsBinding {
        val view = layoutInflater.inflate(R.layout.dialog_rate_us, null, false)
        // Each lookup throws NullPointerException with the resource name if the id is missing, so
        // a layout change fails at inflation.
        val confirmBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.confirmBtn)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.confirmBtn)
            )
        val guideline30 = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline30)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.guideline30)
            )
        val guideline31 = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline31)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.guideline31)
            )
        val star1 = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.star1)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.star1)
            )
        val star2 = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.star2)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.star2)
            )
        val star3 = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.star3)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.star3)
            )
        val star4 = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.star4)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.star4)
            )
        val star5 = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.star5)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.star5)
            )
        // Argument order must match the DialogRateUsBinding constructor: root, button, two
        // guidelines, then the stars in order.
        return DialogRateUsBinding(
            view as ConstraintLayout, confirmBtn, guideline30, guideline31,
            star1, star2, star3, star4, star5
        )
    }

    override fun setupViews() {
        // Indexes are zero-based: the first star passes 0 and the fifth passes 4.
        getStarViews().forEachIndexed { index, starView ->
            starView.setOnClickListener(StarClickListener(index, this))
        }

        // The confirm button and HelperDialog's root both use the DialogClickListener type, each
        // given its own dialog instance.
        binding.confirmBtn.setOnClickListener(DialogClickListener(this))
    }
}
