/*
 * Walks an arithmetic progression from first toward finalElement by step, with finalElement acting
 * as the stop marker.
 */
package ranges

import kotlin.collections.IntIterator

class IntProgressionIterator(first: Int, private val finalElement: Int, private val step: Int) :
    IntIterator() {

    private var hasNextFlag = if (step > 0) first <= finalElement else first >= finalElement
    private var next = if (hasNextFlag) first else finalElement

    override fun hasNext(): Boolean = hasNextFlag

    override fun nextInt(): Int {
        val value = next
        // Reaching finalElement ends iteration: for 1, 5, step 2 it yields 1, 3, 5, and one more
        // call throws.
        if (value == finalElement) {
            if (!hasNextFlag) throw NoSuchElementException()
            hasNextFlag = false
        } else {
            next += step
        }
        return value
    }
}
