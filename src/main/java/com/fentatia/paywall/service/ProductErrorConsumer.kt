/*
 * Acts as an RxJava Consumer of Throwable, built with a View, a BehaviorSubject of ServiceEvent
 * and a SKU key.
 */
package com.fentatia.paywall.service

import android.view.View
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

internal class ProductErrorConsumer(private val view: View,
                                    private val serviceEvents: BehaviorSubject<ServiceEvent>,
                                    private val skuKey: String) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
    }

    companion object {
        /**
         * Taken from the fully qualified class name.
         */
        private val TAG = ProductErrorConsumer::class.java.name
    }
}
