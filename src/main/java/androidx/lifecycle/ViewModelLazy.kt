/*
 * Lazily fetches a ViewModel of the given class from a ViewModelProvider built on the produced
 * store and factory, caching it so later reads skip both producers; isInitialized reports that
 * cache.
 */
package androidx.lifecycle

import kotlin.reflect.KClass

class ViewModelLazy<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {

    private var cachedValue: VM? = null

    override val value: VM
        get() {
            return cachedValue ?: run {
                val factory = factoryProducer()
                ViewModelProvider(storeProducer(), factory)
                    .get(viewModelClass.java)
                    .also { cachedValue = it }
            }
        }

    override fun isInitialized() = cachedValue != null
}
