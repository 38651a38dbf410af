/*
 * Lets a coroutine scope be shut down through Closeable, so whatever closes it also cancels every
 * coroutine launched in it.
 */
package androidx.lifecycle

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** Coroutine scope that cancels its context when closed. */
class CloseableCoroutineScope(
    override val coroutineContext: CoroutineContext
) : Closeable, CoroutineScope {

    /**
     * Cancels the context's Job and its children; a context without a Job is left untouched.
     */
    override fun close() {
        coroutineContext.cancel()
    }
}
