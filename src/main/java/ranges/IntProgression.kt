/*
 * Computes the final element a stepped progression reaches, so that iteration and isEmpty share
 * one bound.
 */
package ranges

/**
 * The ints from [start] towards [endInclusive] in steps of [step]; last is the final element reached.
 */
open class IntProgression(start: Int, endInclusive: Int, val step: Int) : Iterable<Int> {
    val first: Int = start

    val last: Int = if (step > 0) {
        // E.g. start 1, end 10, step 4: floorMod(9, 4) = 1, so last = 9. A start past the end
        // leaves last at the end, and isEmpty is true.
        if (start >= endInclusive) endInclusive else endInclusive - Math.floorMod(endInclusive - start, step)
    } else {
        if (start <= endInclusive) endInclusive else endInclusive + Math.floorMod(start - endInclusive, -step)
    }

    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun iterator(): IntIterator = IntProgressionIterator(first, last, step)
}
