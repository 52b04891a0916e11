package com.jalnovo.sdk.error

import io.reactivex.subjects.PublishSubject

/**
 * The [ErrorDispatcher] is a simple static class used to push [Throwable] into a shared subject.
 */
class ErrorDispatcher {

    companion object {
        /**
         * A shared process-wide subject; a PublishSubject only delivers errors sent after a
         * subscriber has subscribed.
         */
        val errorSubject: PublishSubject<Throwable> = PublishSubject.create<Throwable>()

        /** Publish the [Throwable] to [errorSubject]. */
        fun dispatchError(t: Throwable) {
            errorSubject.onNext(t)
        }
    }

}
