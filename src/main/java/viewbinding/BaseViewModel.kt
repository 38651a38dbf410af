/*
 * Base ViewModel that disposes its private Rx group when the ViewModel is cleared.
 */
package viewbinding

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel() {

    private val disposable = CompositeDisposable()

    override fun onCleared() {
        disposable.dispose()
    }
}
