/*
 * Read-only; out T lets an Indexed<String> serve where Indexed<Any> is expected.
 */
package app.iterators

/**
 * Anything read by position, such as an array or a list view.
 */
interface Indexed<out T> {
    val size: Int

    operator fun get(index: Int): T
}
