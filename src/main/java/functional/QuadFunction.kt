package functional

import kotlin.Function

/**
 * Represents a function that accepts four arguments and produces a result.
 * This is the four-arity specialization of [Function].
 *
 *
 * This is a functional interface whose functional method is [invoke].
 *
 * @param <T> the type of the first argument to the function
 * @param <U> the type of the second argument to the function
 * @param <V> the type of the third argument to the function
 * @param <K> the type of the four argument to the function
 * @param <R> the type of the result of the function
 */
fun interface QuadFunction<T, U, V, K, R> : Function<R> {
    /**
     * Applies this function to the given arguments.
     *
     * @param t the first function argument
     * @param u the second function argument
     * @param v the third function argument
     * @param k the four function argument
     * @return the result
     */
    operator fun invoke(t: T, u: U, v: V, k: K): R
}
