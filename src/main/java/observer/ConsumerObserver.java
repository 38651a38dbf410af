/*
 * RxJava observer that passes each signal to a supplied callback and stores its upstream
 * Disposable in itself, as an AtomicReference. A terminal signal swaps in the DISPOSED marker
 * before its callback runs, so later signals are dropped. A failing callback disposes the upstream
 * and is routed to onError. Errors that cannot be delivered go to the global RxJavaPlugins
 * handler.
 */
package observer;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ConsumerObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    public final Action onCompleteAction;
    public final Consumer<? super Throwable> onErrorConsumer;
    public final Consumer<? super T> onNextConsumer;
    public final Consumer<? super Disposable> onSubscribeConsumer;

    public ConsumerObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete, Consumer<? super Disposable> onSubscribe) {
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
        this.onSubscribeConsumer = onSubscribe;
    }

    @Override // disposable.DisposableResource
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override // reactive.EventObserver
    public void onSubscribe(Disposable upstream) {
        // setOnce stores only the first upstream, so the subscribe callback runs at most once.
        if (DisposableHelper.setOnce(this, upstream)) {
            try {
                this.onSubscribeConsumer.accept(this);
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                upstream.dispose();
                onError(th);
            }
        }
    }

    @Override // reactive.EventObserver
    public void onError(Throwable th) {
        if (!isDisposed()) {
            // Marked disposed before the callback runs, so a signal that arrives afterwards is
            // ignored.
            lazySet(DisposableHelper.DISPOSED);
            try {
                this.onErrorConsumer.accept(th);
            } catch (Throwable th2) {
                Exceptions.throwIfFatal(th2);
                // The original error and the callback's own failure are reported together, since
                // neither can reach any downstream.
                RxJavaPlugins.onError(new CompositeException(Arrays.asList(th, th2)));
            }
        } else {
            // An error after termination or disposal cannot be delivered here, so it goes to the
            // global handler instead of being lost.
            RxJavaPlugins.onError(th);
        }
    }

    @Override // reactive.EventObserver
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                this.onNextConsumer.accept(t);
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                ((Disposable) get()).dispose();
                onError(th);
            }
        }
    }

    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override // reactive.EventObserver
    public void onComplete() {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                this.onCompleteAction.run();
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                RxJavaPlugins.onError(th);
            }
        }
    }
}
