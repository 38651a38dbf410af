package viewbinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.disposable.DisposableGroup
import app.ui.dialog.LoadingDialog

abstract class BaseBindingFragment<VBinding : ViewBinding> : Fragment() {

    private val destroyDisposable = DisposableGroup()
    private var pauseDisposable = DisposableGroup()

    private var binding: VBinding? = null

    abstract fun inflateBinding(): VBinding

    abstract fun initViews()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is null until onCreateView and is cleared again in onDestroy.
        binding = inflateBinding()
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        destroyDisposable.dispose()
    }

    override fun onPause() {
        super.onPause()
        pauseDisposable.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Recreated on every resume because onPause disposes the previous group.
        pauseDisposable = DisposableGroup()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoadingDialog()

        // Runs after the view exists, so binding is already set.
        initViews()
    }
}
