/*
 * Publishes events of one type through a single PublishSubject, keeping each consumer's
 * subscription in a map keyed by that consumer. Events reach only the consumers subscribed at the
 * time of posting and are not kept for later ones.
 */
package com.solrotix.fantasy.media.dss.espn

import com.solrotix.utilities.CrashlyticsHelper
import com.solrotix.utilities.LogHelper

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.ConcurrentHashMap

abstract class EspnGenericRxDataBus<T : Any>(private val tag: String) {
    private val disposableMap = ConcurrentHashMap<Consumer<T>, Disposable>()
    private val publishSubject: PublishSubject<T> = PublishSubject.create<T>()

    /**
     * With no subscribers the event is dropped, and anything thrown during delivery is reported
     * rather than rethrown.
     */
    fun post(event: T) {
        try {
            if (publishSubject.hasObservers()) {
                publishSubject.onNext(event)
            }
        } catch (e: Throwable) {
            CrashlyticsHelper.logAndReportException(e)
        }
    }

    /**
     * Synchronized, so two threads cannot both pass the check and subscribe the same consumer
     * twice. A second subscribe for a consumer keeps its first subscription and schedulers. Stream
     * errors are logged under tag.
     */
    @Synchronized
    fun subscribe(subscribeOn: Scheduler, observeOn: Scheduler, consumer: Consumer<T>) {
        if (isSubscribed(consumer)) {
            // already subscribed; the existing subscription is kept
            disposableMap[consumer]
        } else if (!isSubscribed(consumer)) {
            val disposable = publishSubject.subscribeOn(subscribeOn).observeOn(observeOn)
                    .subscribe(consumer, object : Consumer<Throwable> {
                        override fun accept(e: Throwable) {
                            LogHelper.e(tag, e.getLocalizedMessage())
                        }
                    })
            disposableMap[consumer] = disposable
        }
    }

    fun isSubscribed(consumer: Consumer<T>) :Boolean {
        return disposableMap.containsKey(consumer)
    }

    /**
     * Disposes the consumer's subscription and removes it, so the same consumer can subscribe
     * again.
     */
    fun unSubscribe(consumer: Consumer<T>) {
        if (isSubscribed(consumer)){
            disposableMap.remove(consumer)?.let { it.dispose() }
        }
    }

    /**
     * True while at least one consumer has a stored subscription.
     */
    fun hasActiveSubject(): Boolean {
        return !disposableMap.isEmpty()
    }
}
