/*
 * Maps lit dots to a percentage by truncation, e.g. 9 dots gives 50, 17 dots gives 94 (from 94.4),
 * and 20 dots is capped to 100.
 */
package util

/** Lit-dot count of a knob (18 dots = full) to a level in percent, capped at 100. */
fun Int.toLevel(): Int {
    val level = ((this.toFloat() / 18) * 100).toInt()
    return if (level > 100) 100 else level
}
