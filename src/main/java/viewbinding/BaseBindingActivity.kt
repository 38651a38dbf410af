/*
 * Base activity that inflates a view binding in onCreate, sets its root as the content, then lets
 * the subclass wire views, and disposes the shared Rx group in onDestroy.
 */
package viewbinding

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import androidx.appcompat.app.AppCompatActivity
import app.ui.dialog.LoadingDialog
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity() {

    private var disposable = CompositeDisposable()

    // The group that the screens add their subscriptions to.
    val compositeDisposable get() = disposable

    private lateinit var _binding: VB

    val binding: VB
        get() = _binding

    private val tasks = LoadingDialog()

    // The loading dialog, for the Java callbacks.
    @JvmField
    val loadingDialog = tasks

    abstract fun inflateBinding(): VB

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaced on each onCreate, since a disposed group would dispose anything added to it at
        // once.
        disposable = CompositeDisposable()
        _binding = inflateBinding()
        setContentView(binding.root)
        // Runs after setContentView, so subclasses see a set binding whose root is already
        // attached.
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

}
