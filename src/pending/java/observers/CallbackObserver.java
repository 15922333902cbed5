/*
 * Observer that forwards events to four supplied callbacks. Being an AtomicReference itself, it
 * holds either the upstream Releasable or the DISPOSED marker. onSubscribe stores the upstream
 * once; onNext may then repeat, and onComplete or onError is terminal, switching to DISPOSED so
 * that later events are dropped. Failures thrown by the callbacks go to onError or to the global
 * ErrorHooks, never back to the caller.
 */
package observers;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import app.error.CombinedException;
import app.error.RangeStateException;

import checks.ErrorChecks;

import disposal.DisposalState;

import disposing.Releasable;

import functions.CompletionAction;
import functions.ValueConsumer;

import observing.EventObserver;

import plugins.ErrorHooks;

public final class CallbackObserver<T> extends AtomicReference<Releasable> implements EventObserver<T>, Releasable {

    public final ValueConsumer<? super Throwable> onError;
    public final CompletionAction onComplete;
    public final ValueConsumer<? super Releasable> onSubscribe;
    public final ValueConsumer<? super T> onNext;

    public CallbackObserver(
            final ValueConsumer<? super T> onNext,
            final ValueConsumer<? super Throwable> onError,
            final CompletionAction onComplete,
            final ValueConsumer<? super Releasable> onSubscribe
    ) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            // Marking DISPOSED before the callback runs means a re-entrant or later event sees the
            // terminal state; the upstream reference is replaced without being disposed.
            lazySet(DisposalState.DISPOSED);
            try {
                this.onComplete.run();
            } catch (Throwable e) {
                ErrorChecks.inspect(e);
                ErrorHooks.onError(e);
            }
        }
    }

    @Override
    public void onError(final Throwable e) {
        if (!isDisposed()) {
            lazySet(DisposalState.DISPOSED);
            try {
                this.onError.accept(e);
            } catch (Throwable e1) {
                ErrorChecks.inspect(e1);
                // The incoming error and the one thrown by the handler are reported together.
                ErrorHooks.onError(new CombinedException(Arrays.asList(e, e1)));
            }
        } else {
            // An error that arrives after termination still reaches the global hook instead of
            // being lost.
            ErrorHooks.onError(e);
        }
    }

    @Override
    public void onNext(final T value) {
        if (!isDisposed()) {
            try {
                this.onNext.accept(value);
            } catch (Throwable e) {
                ErrorChecks.inspect(e);
                get().dispose();
                // The upstream was disposed first, so no more values arrive; onError then records
                // DISPOSED and delivers the failure.
                onError(e);
            }
        }
    }

    @Override
    public void onSubscribe(final Releasable s) {
        boolean ok = true;
        // Only the first upstream is accepted. A later one is disposed, and it is reported only
        // when this observer is not already DISPOSED, since disposing before subscribing leaves
        // that marker in place.
        if (!compareAndSet(null, s)) {
            s.dispose();
            if (get() != DisposalState.DISPOSED) {
                ErrorHooks.onError(new RangeStateException("Disposable already set!"));
            }
            ok = false;
        }

        if (ok) {
            try {
                // Passing this rather than s lets the callback cancel through this observer's
                // dispose.
                this.onSubscribe.accept(this);
            } catch (Throwable e) {
                ErrorChecks.inspect(e);
                s.dispose();
                onError(e);
            }
        }
    }

    @Override
    public void dispose() {
        if (get() != DisposalState.DISPOSED) {
            // getAndSet lets only the caller that swaps out a real upstream dispose it, so racing
            // calls release it once; null means nothing was subscribed yet.
            Releasable subscription = getAndSet(DisposalState.DISPOSED);
            if (subscription != DisposalState.DISPOSED) {
                if (subscription != null) {
                    subscription.dispose();
                }
            }
        }
    }

    public boolean isDisposed() {
        return get() == DisposalState.DISPOSED;
    }
}
