/*
 * Runs an action on RxJava's single background thread, so queued calls execute one after another,
 * observed on the Android main thread.
 */
@file:JvmName("RetryHelperKt")

package com.fentatia.sdk4.work

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal fun postOnThreads(singleBackground: () -> Unit = { }) {
    Completable
            .fromAction { singleBackground() }
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
}
