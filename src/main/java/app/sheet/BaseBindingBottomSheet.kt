/*
 * Base bottom sheet in which onCreateView stores the subclass's binding and returns its root, and
 * onViewCreated then calls setupViews, so binding is non-null there.
 */
package app.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@Suppress("kotlin:S110")
abstract class BaseBindingBottomSheet<VBinding : ViewBinding> : BottomSheetDialogFragment() {
    abstract fun createBinding(): VBinding

    abstract fun setupViews()

    /**
     * Stays null until onCreateView runs, and nothing here sets it back to null.
     */
    var binding: VBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = createBinding()
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
