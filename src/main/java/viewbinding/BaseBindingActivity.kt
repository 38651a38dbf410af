package viewbinding

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.disposable.DisposableGroup
import app.ui.dialog.LoadingDialog
import f.h_2

abstract class BaseBindingActivity<VB : ViewBinding> : h_2() {

    private var disposable = DisposableGroup()

    private lateinit var _binding: VB

    val binding: VB
        get() = _binding

    private val tasks = LoadingDialog()

    abstract fun inflateBinding(): VB

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh group on each creation, since onDestroy disposes the previous one.
        disposable = DisposableGroup()
        // The binding must exist before setContentView and initViews read it.
        _binding = inflateBinding()
        setContentView(binding.root)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

}
