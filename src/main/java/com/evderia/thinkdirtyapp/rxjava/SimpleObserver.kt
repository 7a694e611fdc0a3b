package com.evderia.thinkdirtyapp.rxjava

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Empty callbacks for every event; subclasses override only what they need, and unhandled
 * errors are dropped.
 */
abstract class SimpleObserver<T : Any> : Observer<T> {
    /**
     * The Disposable is not kept, so a subclass that needs to cancel must override this.
     */
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: T) {

    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }
}
