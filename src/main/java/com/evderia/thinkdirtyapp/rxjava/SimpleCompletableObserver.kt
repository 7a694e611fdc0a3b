/*
 * Gives CompletableObserver empty onComplete and onError, so a subclass needs to implement only
 * onSubscribe.
 */
package com.evderia.thinkdirtyapp.rxjava

import io.reactivex.CompletableObserver

abstract class SimpleCompletableObserver :
    CompletableObserver {
    override fun onComplete() {

    }

    override fun onError(e: Throwable) {

    }
}
