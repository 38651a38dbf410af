/*
 * Base dialog fragment whose content comes from a view binding supplied by subclasses.
 * onCreateDialog and onCreateView each call createBinding, setupViews runs once the fragment view
 * exists, and dismissal clears the dismiss helper.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.extensions.setContentWithBackground
import app.helper.DismissHelper
import androidx.appcompat.app.AppCompatDialogFragment

abstract class BaseBindingDialog<VBinding : ViewBinding> : AppCompatDialogFragment() {
    lateinit var binding: VBinding

    private val dismissHelper = DismissHelper(0)

    abstract fun shouldCancel(): Boolean

    abstract fun createBinding(): VBinding

    abstract fun setupViews()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = createBinding()
        return Dialog(requireContext()).apply {
            setContentWithBackground(binding!!.root, ColorDrawable(Color.TRANSPARENT))
            // Cancelability is set on the fragment and is read from shouldCancel once, when the
            // dialog is built.
            this@BaseBindingDialog.setCancelable(shouldCancel())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // createBinding runs again here, so binding ends up holding the instance whose root
        // becomes the fragment view.
        binding = createBinding()
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses can rely on binding being assigned by this point.
        setupViews()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissHelper.clear()
    }
}
