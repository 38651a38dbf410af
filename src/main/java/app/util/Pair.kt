/*
 * Immutable, serializable two-value holder that compares by both values and prints as "(first,
 * second)"; the hash folds first and then second with a multiplier of 31, counting null as 0.
 */
package app.util

import java.io.Serializable

class Pair<out A, out B>(val first: A, val second: B) : Serializable {
    override fun toString(): String {
        return "($first, $second)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Pair<*, *>) return false
        if (first != other.first) return false
        if (second != other.second) return false
        return true
    }

    override fun hashCode(): Int {
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }
}
