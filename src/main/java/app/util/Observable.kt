/*
 * Adapts push-style updates to Rx: set feeds one BehaviorSubject and every subscription is
 * forwarded to it; null values cannot be set.
 */
package app.util

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * An Rx Observable whose value is pushed with set(); a new subscriber gets the latest value first.
 */
class Observable<T : Any> : io.reactivex.rxjava3.core.Observable<T>() {

    private val subject = BehaviorSubject.create<T>()

    fun set(value: T) = subject.onNext(value)

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)
}
