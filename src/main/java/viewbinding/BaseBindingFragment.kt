/*
 * Base fragment that inflates its binding in onCreateView and runs initViews once the view exists.
 * It keeps two Rx groups: destroyDisposable lasts until onDestroy, while the private pause group
 * is recreated in onResume and disposed in onPause.
 */
package viewbinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.ui.dialog.LoadingDialog

abstract class BaseBindingFragment<VBinding : ViewBinding> : Fragment() {

    /**
     * Created with the fragment and never recreated, so it also outlives view re-creation.
     */
    val destroyDisposable = CompositeDisposable()
    private var pauseDisposable = CompositeDisposable()

    lateinit var binding: VBinding

    abstract fun inflateBinding(): VBinding

    abstract fun initViews()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is unset until onCreateView.
        binding = inflateBinding()
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyDisposable.dispose()
    }

    override fun onPause() {
        super.onPause()
        pauseDisposable.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Recreated because the group disposed in onPause would dispose anything added to it
        // later.
        pauseDisposable = CompositeDisposable()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoadingDialog()

        initViews()
    }
}
