/*
 * Read by position and shrunk from either end; nothing here adds elements or grows buffer.
 */
package app.collections

/**
 * A list over a circular array: the elements run from head and wrap at the end of buffer.
 */
class RingBufferDeque<E>(elements: Collection<E> = emptyList()) : RingBufferList<E>() {
    /**
     * Copies the elements into at least eight slots; head starts at 0.
     */
    var buffer: Array<Any?> = elements.toTypedArray<Any?>().copyOf(maxOf(elements.size, 8))
    var head = 0
    var count = elements.size

    val lastIndex: Int
        get() = count - 1

    /** The slot after [index], wrapping to 0. */
    fun wrapIndex(index: Int): Int = if (index == buffer.size - 1) 0 else index + 1

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): E {
        if (index < 0 || index >= count) throw IndexOutOfBoundsException("index: $index, size: $count")
        // Example: eight slots, head 6, index 3 gives slot (6+3)%8 = 1.
        return buffer[(head + index) % buffer.size] as E
    }

    fun removeFirst(): E {
        val element = get(0)
        // Clears the slot so the removed element is no longer held; on an empty deque get(0) has
        // already thrown.
        buffer[head] = null
        head = wrapIndex(head)
        count--
        return element
    }

    fun removeLast(): E {
        val element = get(lastIndex)
        buffer[(head + lastIndex) % buffer.size] = null
        count--
        return element
    }
}
