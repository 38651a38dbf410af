/*
 * Adapts the calling thread's ThreadLocalRandom as a Kotlin Random, with visibility errors
 * suppressed so the standard library's internal AbstractPlatformRandom can be extended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

import kotlin.random.AbstractPlatformRandom

internal class RandomProvider : AbstractPlatformRandom() {
    override val impl: Random get() {
        return ThreadLocalRandom.current()
    }
}
