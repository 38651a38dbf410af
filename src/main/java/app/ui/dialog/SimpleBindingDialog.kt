/*
 * Hilt injection for binding dialogs: onAttach picks the component interface by the dialog's
 * concrete type and injects once.
 */
package app.ui.dialog

import android.content.Context
import androidx.viewbinding.ViewBinding
import app.dialog.BaseBindingDialog
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the dialogs with injected fields (RateUsDialog, SavePresetDialog): injects them once
 * on attach through the fragment component.
 */
abstract class SimpleBindingDialog<VBinding : ViewBinding> : BaseBindingDialog<VBinding>(),
    GeneratedComponentManager<Any> {

    /**
     * Built on the first generatedComponent call; Kotlin's default lazy is synchronized, so
     * threads share one manager.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A re-attached dialog keeps what the first injection gave it.
        if (injected) return
        injected = true
        // Other subclasses match no branch and get nothing injected.
        when (this) {
            is RateUsDialog -> (generatedComponent() as FragmentCallbacksTwo).inject(this)
            is SavePresetDialog -> (generatedComponent() as FragmentCallbacks).inject(this)
        }
    }
}
