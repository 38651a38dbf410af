// Gives access to the internal completion states of kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util2

import android.content.Context
import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_BLUETOOTH
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.os.Build
import androidx.lifecycle.MutableLiveData
import ui.state.UiState
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletedWithCancellation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted as createUnintercepted
import kotlin.coroutines.intrinsics.intercepted as interceptedContinuation

/**
 * Adds the disposable to the composite, so it is disposed whenever the composite itself is
 * disposed or cleared.
 */
fun addDisposable(disposable: Disposable, compositeDisposable: CompositeDisposable)
{
    compositeDisposable.add(disposable)
}

/**
 * Creates a coroutine from this suspend block with [receiver] that reports to [completion],
 * without intercepting it.
 */
fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit>
{
    // Delegates to the standard-library intrinsic through its import alias; the returned
    // continuation runs the block only once it is resumed with Unit, and no dispatcher applies
    // until intercepted() is called on it.
    return createUnintercepted(receiver, completion)
}

/**
 * Result<Nothing> can be assigned to any Result<T>, so callers can pass it to resumeWith on a
 * continuation of any type.
 */
fun createFailure(exception: Throwable): Result<Nothing>
{
    return Result.failure(exception)
}

/**
 * Builds a fixed US-English pattern from DateFormat style constants; for example, MEDIUM date with
 * SHORT time gives "MMM d, yyyy h:mm a", and any value other than the four styles throws
 * IllegalArgumentException.
 */
fun dateFormat(style: Int, timeStyle: Int): DateFormat
{
    val dateFormatStr = when (style)
    {
        DateFormat.FULL ->
            "EEEE, MMMM d, yyyy"
        DateFormat.LONG ->
            "MMMM d, yyyy"
        DateFormat.MEDIUM ->
            "MMM d, yyyy"
        DateFormat.SHORT ->
            "M/d/yy"
        else ->
            throw IllegalArgumentException("Unknown DateFormat style: $style")
    }

    // FULL and LONG time styles share one pattern that adds the zone name, while FULL and LONG
    // date styles differ.
    val timeFormatStr =  when (timeStyle)
    {
        DateFormat.FULL,
        DateFormat.LONG ->
            "h:mm:ss a z"
        DateFormat.MEDIUM ->
            "h:mm:ss a"
        DateFormat.SHORT ->
            "h:mm a"
        else ->
            throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
    }
    // Date and time are joined by a single space, and Locale.US keeps month names and AM/PM in
    // English whatever the device locale is; each call creates a new formatter.
    return SimpleDateFormat("$dateFormatStr $timeFormatStr", Locale.US)
}

fun <T> Continuation<T>.intercepted(): Continuation<T>
{
    // Delegates through the alias to the standard-library intrinsic, which gives a continuation
    // that resumes through the context's interceptor, such as a dispatcher.
    return interceptedContinuation()
}

fun isNetworkConnected(contx: Context) :Boolean
{
    val cm = contx.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
    {
        // Each Elvis return leaves the whole function with false, either when there is no active
        // network or when its capabilities are unavailable.
        val nw = cm.activeNetwork ?: return false
        val actNw = cm.getNetworkCapabilities(nw) ?: return false

        // Only the transport type is checked, and a transport outside these four yields false.
        when {
            actNw.hasTransport(TRANSPORT_WIFI) -> true
            actNw.hasTransport(TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(TRANSPORT_ETHERNET) -> true
            actNw.hasTransport(TRANSPORT_BLUETOOTH) -> true
            else -> false
        }
    } else
    {
        (cm.activeNetworkInfo ?: return false).isConnected
    }
}

fun <T> MutableLiveData<UiState<T>>.postBooleanResult(isReloadUI: Boolean)
{
    // Posts a Loading state that carries isReloadUI; postValue hands the value to the main thread,
    // so this can be called from any thread, and if several values are posted before that thread
    // runs, only the last one is delivered.
    postValue(UiState.Loading(isReloadUI))
}

/**
 * Turns a state that completed exceptionally into a failed result, anything else into a success.
 */
@Suppress("UNCHECKED_CAST")
fun <T> wrapResumeValue(state: Any?, continuation: Continuation<T>) :Result<T>  {
    // Any state that is not CompletedExceptionally, including null, goes through an unchecked cast
    // to T, so a wrong type surfaces only where the caller uses the value.
    return if (state is CompletedExceptionally) createFailure(state.cause) else Result.success(state as T)
}

/**
 * Resumes [completion] through its interceptor; a failure is reported to [fatalCompletion] and rethrown.
 */
@InternalCoroutinesApi
fun startCoroutineOrResume(completion: Continuation<Unit>, fatalCompletion: Continuation<*>)
{
    try {
        // The null argument means no onCancellation handler is attached to this resume.
        completion.intercepted().resumeCancellableWith(Result.success(Unit), null)
    } catch (e: Throwable) {
        // The failure is delivered to fatalCompletion before the rethrow, so its waiter completes
        // even though the exception also reaches the caller.
        fatalCompletion.resumeWith(createFailure(e))
        throw e
    }
}

@InternalCoroutinesApi
fun <R, T> startCoroutineCancellable(
    suspendBlock: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>)
{
    try {
        // Creates the coroutine, wraps it with the context's interceptor and starts it by resuming
        // with Unit; the body then runs through that dispatcher, and its result or exception later
        // reaches completion.
        suspendBlock.createCoroutineUnintercepted(receiver, completion).intercepted()
            .resumeCancellableWith(Result.success(Unit), null)
    } catch (e: Throwable) {
        // An exception thrown while creating or starting the coroutine is reported to completion
        // as a failure and then rethrown.
        completion.resumeWith(createFailure(e))
        throw e
    }
}

fun Result<*>.throwIfFailure() {
    val exception = exceptionOrNull()
    // A success does nothing; a failure rethrows the stored exception itself, and unlike
    // getOrThrow no value is returned.
    if (exception != null) throw exception
}

/**
 * Returns a map containing just the first entry of [elem].
 */
fun <K, V> firstEntryAsMap(elem: Map<out K, V>) :Map<K, V> {
    // iterator().next() throws NoSuchElementException on an empty map, and "first" follows the
    // map's iteration order.
    return with(elem.entries.iterator().next()) {
        // singletonMap returns an immutable map of exactly one entry.
        Collections.singletonMap(key, value)
    }
}

/**
 * A failed result becomes a completed-exceptionally state; a successful value is kept,
 * wrapped together with [onCancellation] when one is given.
 */
fun <T> resultWithCancellation(
    result: Result<T>,
    onCancellation: ((cause: Throwable) -> Unit)?) :Any?
{
    // For example, success(5) with a handler gives CompletedWithCancellation(5, handler),
    // success(5) without one gives plain 5, and failure(e) gives CompletedExceptionally(e), with
    // the handler dropped.
    val ex = result.exceptionOrNull()
    val rv : Any?
    if (ex == null) {
        // On this branch the result is a success, so a null here is a genuine null value.
        val value = result.getOrNull()
        rv = if (onCancellation != null) CompletedWithCancellation(value, onCancellation) else value
    }
    else {
        rv = CompletedExceptionally(ex)
    }
    return rv
}

/**
 * Returns a hash map capacity that holds [size] entries without resizing.
 */
fun growCapacity(size: Int): Int
{
    // A negative size is returned unchanged.
    if (size < 0) {
        return size
    }
   // Sizes are sized against the 0.75 load factor; for example, 2 gives 3, 12 gives 12/0.75+1 =
   // 17, and 2^30 or more gives Integer.MAX_VALUE.
   return when {
        size < 3 -> size + 1
        size < (1 shl 30) -> (size / .75f + 1).toInt()
        else -> Integer.MAX_VALUE
    }
}
