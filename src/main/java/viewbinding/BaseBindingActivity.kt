package viewbinding

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import androidx.appcompat.app.AppCompatActivity
import app.ui.dialog.LoadingDialog
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity() {

    var compositeDisposable = CompositeDisposable()

    private lateinit var _binding: VB

    val binding: VB
        get() = _binding

    @JvmField
    val loadingDialog = LoadingDialog()

    abstract fun inflateBinding(): VB

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh group on each creation, since onDestroy disposes the previous one.
        compositeDisposable = CompositeDisposable()
        // The binding must exist before setContentView and initViews read it.
        _binding = inflateBinding()
        setContentView(binding.root)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

}
