package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/**
 * Base type for lifecycle-bound scopes; declares nothing beyond CoroutineScope.
 */
abstract class LifecycleCoroutineScope : CoroutineScope
