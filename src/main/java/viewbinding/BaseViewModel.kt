package viewbinding

import androidx.lifecycle.ViewModel
import app.disposable.DisposableGroup

abstract class BaseViewModel : ViewModel() {

    private val disposable = DisposableGroup()

    /**
     * Disposes the group when the store clears this ViewModel.
     */
    override fun onCleared() {
        disposable.dispose()
    }
}
