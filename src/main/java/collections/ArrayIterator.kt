/*
 * Walks an array front to back by index as a read-only iterator; next throws
 * NoSuchElementException past the end, and remove always throws UnsupportedOperationException.
 */
package collections

/** An iterator over an array of values of type `T`. */
internal class ArrayIterator<T>(private val array: Array<T>) : MutableIterator<T> {
    private var index = 0
    override fun hasNext(): Boolean = index < array.size
    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so that a failed next leaves the iterator at the end.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

}
