/*
 * Bridges a OneIDCallback to a Single. onSuccess emits the data; onFailure also emits it when
 * userCancelled() is true, and otherwise errors with the exception built by createException(). The
 * SingleSubject keeps only the first outcome, so later callbacks are ignored and late subscribers
 * still receive it.
 */
package com.evtetec.mydisney.util

import com.evtetec.id.android.OneIDCallback
import com.evtetec.id.android.OneIDCallbackData
import com.evtetec.mydisney.extensions.userCancelled
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

class RxOneIdCallback<T: OneIDCallbackData> : OneIDCallback<T> {
    private val singleSubject: SingleSubject<T> = SingleSubject.create()

    val result: Single<T> = singleSubject.hide()

    override fun onFailure(data: T) {
        if (data.userCancelled()) {
            singleSubject.onSuccess(data)
        } else {
            singleSubject.onError(data.error.createException())
        }
    }

    override fun onSuccess(data: T) {
        singleSubject.onSuccess(data)
    }
}
