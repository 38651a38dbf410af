package collections

val EMPTY: Array<Any?> = arrayOfNulls(0)

/**
 * Copies the elements of [collection] into a new array, trimming or growing it
 * when the iterator yields a different count than the reported size.
 */
internal fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    // The reported size and the iterator can disagree if the collection changes during the copy.
    if (size == 0) {
        return EMPTY
    }

    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        return EMPTY
    }

    var result = arrayOfNulls<Any?>(size)
    var index = 0
    while (true) {
        // Trims when fewer elements arrive and grows when more arrive.
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            val newSize = newCapacity(index)
            result = result.copyOf(newSize)
        } else {
            if (!iterator.hasNext()) {
                return result.copyOf(index)
            }
        }
    }
}

/**
 * Copies the elements of [collection] into [buffer] when it is large enough, otherwise
 * into a new array of the same component type; a null marks the end inside a larger buffer.
 */
internal fun toArrayWithBuffer(collection: Collection<*>, buffer: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        if (buffer.isNotEmpty()) {
            // A null in the first slot marks an empty result inside the caller's buffer.
            buffer[0] = null
        }
        return buffer
    }

    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (buffer.isNotEmpty()) {
            buffer[0] = null
        }
        return buffer
    }

    // A new array keeps the buffer's component type, so the caller can cast it back.
    var result = if (size <= buffer.size) buffer else java.lang.reflect.Array.newInstance(buffer::class.java.componentType, size) as Array<Any?>
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            val newSize = newCapacity(index)
            result = result.copyOf(newSize)
        } else {
            if (!iterator.hasNext()) {
                if (result === buffer) {
                    // A null after the last element marks where the data ends in a larger buffer.
                    buffer[index] = null
                    return buffer
                }
                return result.copyOf(index)
            }
        }
    }
}
internal fun newCapacity(oldCapacity: Int): Int {
    // Grows by about 1.5, e.g. 10 becomes 15. If that does not grow, including overflow, it jumps
    // to Int.MAX_VALUE - 2.
    val newCapacity = (oldCapacity * 3 + 1) ushr 1
    return when {
        newCapacity <= oldCapacity -> if (oldCapacity < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
        else -> newCapacity
    }
}
