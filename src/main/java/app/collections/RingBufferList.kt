/*
 * Gives a ring-buffer deque List-style removal by position: each call casts this to
 * RingBufferDeque and works directly on its buffer array, head slot and count. The two ends go to
 * the deque's own removals, and a middle element is removed by shifting the shorter side one slot
 * over the gap.
 */
package app.collections

abstract class RingBufferList<E> : java.util.AbstractList<E>() {
    final override val size: Int
        get() = (this as RingBufferDeque<E>).count

    final override fun removeAt(index: Int): E {
        val deque = this as RingBufferDeque<E>
        val size = deque.size
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
        // lastIndex is tested before 0, so a one-element list removes index 0 through removeLast.
        return when (index) {
            deque.lastIndex -> deque.removeLast()
            0 -> deque.removeFirst()
            else -> {
                val buffer = deque.buffer
                // Maps the logical index to a slot, wrapping at most once: with head 6, index 2
                // and a buffer of length 8, the slot is 0.
                var internalIndex = deque.head + index
                if (internalIndex >= buffer.size) {
                    internalIndex -= buffer.size
                }
                @Suppress("UNCHECKED_CAST")
                val element = buffer[internalIndex] as E
                // Shift the shorter side of the ring over the removed slot
                if (index < deque.size shr 1) {
                    val head = deque.head
                    // Front side: the elements from head up to the gap move one slot right, and
                    // head's old slot is then cleared.
                    if (internalIndex >= head) {
                        buffer.copyInto(buffer, head + 1, head, internalIndex)
                    } else {
                        // Wrapped case: the slots before the gap move right, the last slot's
                        // element moves into slot 0, then head through the second-to-last slot
                        // move right.
                        buffer.copyInto(buffer, 1, 0, internalIndex)
                        buffer[0] = buffer[buffer.size - 1]
                        buffer.copyInto(buffer, deque.head + 1, deque.head, buffer.size - 1)
                    }
                    buffer[deque.head] = null
                    deque.head = deque.wrapIndex(deque.head)
                } else {
                    var internalLastIndex = deque.head + deque.lastIndex
                    if (internalLastIndex >= buffer.size) {
                        internalLastIndex -= buffer.size
                    }
                    // Back side: the elements after the gap move one slot left, and the old last
                    // slot is cleared.
                    if (internalIndex <= internalLastIndex) {
                        buffer.copyInto(buffer, internalIndex, internalIndex + 1, internalLastIndex + 1)
                    } else {
                        buffer.copyInto(buffer, internalIndex, internalIndex + 1, buffer.size)
                        buffer[buffer.size - 1] = buffer[0]
                        buffer.copyInto(buffer, 0, 1, internalLastIndex + 1)
                    }
                    buffer[internalLastIndex] = null
                }
                deque.count = size - 1
                element
            }
        }
    }
}
