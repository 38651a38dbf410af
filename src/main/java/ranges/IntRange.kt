/*
 * A step-1 progression where all empty ranges compare equal and hash to -1, so equals and hashCode
 * stay consistent.
 */
package ranges

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {

    public override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() ||
            first == other.first && last == other.last)

    public override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first + last)

    /** Checks whether the range is empty. */
    override fun isEmpty(): Boolean = first > last

    override fun toString(): String = "$first..$last"

    companion object {
        /**
         * Any start above end is empty, so 1..0 serves as the shared empty range.
         */
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
