/*
 * Base dialog fragment that inflates a view binding into a plain Dialog, shown either as a
 * non-cancelable full-screen window painted with backgroundColor or through
 * setContentWithBackground. Its Rx group is made in onCreate and disposed in onDestroy, and
 * initViews runs from onViewCreated once onCreateView has returned the binding root.
 */
package viewbinding

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.appcompat.app.AppCompatDialogFragment
import app.extensions.setContentWithBackground
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseBindingDialogFragment<VBinding : ViewBinding>(
    private val backgroundColor: Int = Color.TRANSPARENT,
    private val fullScreen: Boolean = false
) : AppCompatDialogFragment() {

    /**
     * Set in onCreate; being lateinit, reading it before then throws.
     */
    private lateinit var disposable: CompositeDisposable
    lateinit var binding: VBinding

    abstract fun inflateBinding(): VBinding

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposable = CompositeDisposable()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = inflateBinding()
        val dialog = Dialog(requireContext())

        val view = binding!!.root
        if(fullScreen) {
            val drawable =ColorDrawable(backgroundColor)
            dialog.setContentView(view)
            // Turns off cancel by back press and outside touch, for the full-screen form only.
            isCancelable = false
            dialog.window!!.apply {
                setBackgroundDrawable(drawable)
                // MATCH_PARENT in both directions with centered gravity makes the window cover the
                // screen, with the ColorDrawable behind the content.
                attributes = attributes.apply {
                    gravity = Gravity.CENTER
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        } else {
            dialog.setContentWithBackground(view, ColorDrawable(backgroundColor))
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflateBinding()
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

}
