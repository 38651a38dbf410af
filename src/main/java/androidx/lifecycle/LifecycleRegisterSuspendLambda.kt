package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Body of the coroutine launched when [owner] registers: starts observing the lifecycle once it
 * has reached [Lifecycle.State.INITIALIZED], otherwise cancels the launching scope.
 */
@Suppress("unused")
@PublishedApi
internal class LifecycleRegisterSuspendLambda(
    private val owner: LifecycleCoroutineScopeImpl
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // DESTROYED is below INITIALIZED and never advances, so the scope is cancelled instead of
        // adding an observer.
        if (owner.lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            owner.lifecycle.addObserver(owner)
        } else {
            scope.coroutineContext.cancel()
        }
    }
}
