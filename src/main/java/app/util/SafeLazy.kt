/*
 * Lazy value computed once under a lock on the instance: reads first check the volatile field
 * without locking, then recheck inside synchronized before running the initializer.
 */
package app.util

import java.io.Serializable

// The lock argument is not used; the instance itself serves as the monitor.
class SafeLazy<out T>(initializer: (() -> T)?, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile
    private var _value: Any? = UninitializedValue
    private val lock: Any = this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== UninitializedValue) {
                    @Suppress("UNCHECKED_CAST")
                    _v2 as T
                } else {
                    // If the initializer throws, _value stays unset and initializer is kept, so
                    // the next read tries again.
                    val typedValue = initializer!!()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    /**
     * Does not trigger initialization.
     */
    override fun toString(): String =
        if (isInitialized()) "$value"
        else "Lazy value not initialized yet."
}
