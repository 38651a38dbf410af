package observer;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import disposable.DisposableResource;
import disposal.DisposalHelper;
import exceptions.CombinedException;
import functions.CompletionAction;
import functions.ValueConsumer;
import plugins.ErrorPlugins;
import reactive.EventObserver;
import throwables.FatalErrors;

/**
 * The reference holds the upstream. DISPOSED marks it as disposed or terminated, which turns later
 * events into no-ops or plugin reports.
 */
public final class ConsumerObserver<T> extends AtomicReference<DisposableResource> implements EventObserver<T>, DisposableResource {
    public final CompletionAction onCompleteAction;
    public final ValueConsumer<? super Throwable> onErrorConsumer;
    public final ValueConsumer<? super T> onNextConsumer;
    public final ValueConsumer<? super DisposableResource> onSubscribeConsumer;

    public ConsumerObserver(ValueConsumer<? super T> onNext, ValueConsumer<? super Throwable> onError, CompletionAction onComplete, ValueConsumer<? super DisposableResource> onSubscribe) {
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
        this.onSubscribeConsumer = onSubscribe;
    }

    @Override // disposable.DisposableResource
    public void dispose() {
        DisposalHelper.dispose(this);
    }

    @Override // reactive.EventObserver
    public void onSubscribe(DisposableResource upstream) {
        // When setOnce returns false, onSubscribeConsumer is not called.
        if (DisposalHelper.setOnce(this, upstream)) {
            try {
                // If the subscribe callback throws, upstream is cancelled and the error goes
                // through onError.
                this.onSubscribeConsumer.accept(this);
            } catch (Throwable th) {
                FatalErrors.throwIfFatal(th);
                upstream.dispose();
                onError(th);
            }
        }
    }

    @Override // reactive.EventObserver
    public void onError(Throwable th) {
        if (!isDisposed()) {
            // Marked DISPOSED before the consumer runs, so later or re-entrant events are ignored
            // or sent to ErrorPlugins.
            lazySet(DisposalHelper.DISPOSED);
            try {
                this.onErrorConsumer.accept(th);
            } catch (Throwable th2) {
                FatalErrors.throwIfFatal(th2);
                // A failing error handler is not rethrown. Both throwables go to ErrorPlugins
                // together.
                ErrorPlugins.onError(new CombinedException(Arrays.asList(th, th2)));
            }
        } else {
            // Errors after termination are reported, not dropped.
            ErrorPlugins.onError(th);
        }
    }

    @Override // reactive.EventObserver
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                this.onNextConsumer.accept(t);
            } catch (Throwable th) {
                FatalErrors.throwIfFatal(th);
                ((DisposableResource) get()).dispose();
                onError(th);
            }
        }
    }

    public boolean isDisposed() {
        return get() == DisposalHelper.DISPOSED;
    }

    @Override // reactive.EventObserver
    public void onComplete() {
        if (!isDisposed()) {
            // After completion, a later onError goes to ErrorPlugins.
            lazySet(DisposalHelper.DISPOSED);
            try {
                Objects.requireNonNull(this.onCompleteAction);
            } catch (Throwable th) {
                FatalErrors.throwIfFatal(th);
                ErrorPlugins.onError(th);
            }
        }
    }
}
