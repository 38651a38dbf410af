/*
 * Adapts any Indexed to a forward Iterator reading positions from zero up to size.
 */
package app.iterators

fun<T> Indexed<T>.asIterator(): Iterator<T>{
    return object: Iterator<T>{
        private var index: Int = 0
        override fun hasNext(): Boolean {
            return index < size
        }

        override fun next(): T {
            return this@asIterator[index++]
        }
    }
}
