/*
 * Asks the user to name a preset in a dialog tinted by the custom theme from PresetStore.
 * createBinding resolves the layout's buttons, guidelines, header and name field. setupViews
 * colours the header with the theme's dark colour and gives both buttons a SavePresetClickListener
 * with the dialog and a code: 0 for cancel and 1 for save. onNameConfirmed is a nullable callback
 * that stays null until a caller assigns one.
 */
package app.ui.dialog

import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.prefs.PresetStore
import com.google.android.material.button.MaterialButton
import databinding.DialogSavePresetBinding
import javax.inject.Inject
import music.pro.volume.booster.equalizer.fx.R

class SavePresetDialog : SimpleBindingDialog<DialogSavePresetBinding>() {

    companion object {
        internal const val DEFAULT_MODE = 0
    }

    @Inject
    lateinit var sharedManager: PresetStore
    /**
     * First read in setupViews, so sharedManager must be injected by then or the lateinit access
     * throws UninitializedPropertyAccessException.
     */
    private val preferencesLazy by lazy {
        sharedManager.getCustomTheme()
    }

    /**
     * JvmField exposes this as a plain public field to Java callers; shouldCancel returns its
     * current value, which starts at true.
     */
    @JvmField var cancelable = true

    override fun shouldCancel(): Boolean = cancelable
    var onNameConfirmed: ((String) -> Unit)? = null

    override fun createBinding(): DialogSavePresetBinding {
        val view = layoutInflater.inflate(R.layout.dialog_save_preset, null, false)
        val cancelBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.cancelBtn)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.cancelBtn)
            )
        val guideline2 = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline2)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.guideline2)
            )
        val guideline22 = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline22)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.guideline22)
            )
        val guideline3 = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline3)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.guideline3)
            )
        val guideline4 = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline4)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.guideline4)
            )
        val header = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.header)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.header)
            )
        // The name field is an AppCompatEditText; as with every lookup here, a missing id throws
        // NullPointerException with the resource name.
        val presetName = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.presetName)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.presetName)
            )
        val saveBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.saveBtn)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.saveBtn)
            )
        return DialogSavePresetBinding(
            view as ConstraintLayout, cancelBtn, guideline2, guideline22,
            guideline3, guideline4, header, presetName, saveBtn
        )
    }

    override fun setupViews() {
        // colorDark is a colour resource id, which ContextCompat resolves to an int and which is
        // wrapped as a single-state list; requireContext throws if the dialog is not attached.
        val colorStateList = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), preferencesLazy.colorModel.colorDark)
        )

        binding.header.setTextColor(colorStateList)
        // The two buttons differ only in the code passed: 0 here and 1 for save.
        binding.cancelBtn.setOnClickListener(SavePresetClickListener(this, 0))
        binding.saveBtn.setOnClickListener(SavePresetClickListener(this, 1))
    }
}
