package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

import ya.a_2

class RandomProvider : a_2() {
    /**
     * current() returns the calling thread's instance, so don't share the result across threads.
     */
    override fun b(): Random {
        return ThreadLocalRandom.current()
    }
}
