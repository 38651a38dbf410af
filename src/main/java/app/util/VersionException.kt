/*
 * Unchecked exception built either empty or with a message and cause.
 */
package app.util

open class VersionException : RuntimeException {
    constructor() : super()

    constructor(message: String, cause: Throwable) : super(message, cause)
}
