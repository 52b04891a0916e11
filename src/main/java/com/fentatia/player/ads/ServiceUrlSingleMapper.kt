/*
 * Adapts a Kotlin function to RxJava's Predicate and Function: test forwards to an ad-time check,
 * while apply uses a template helper for type 1 and otherwise calls the function and casts its
 * result to a SingleSource.
 */
package com.fentatia.player.ads

import com.jalnovo.sdk.internal.sockets.DefaultEventSubjectUpdater
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class ServiceUrlSingleMapper(private val function: (Any?) -> Any?,
                             private val type: Int) :
    Predicate<Any?>, Function<Any?, Any?> {

    override fun test(any: Any?): Boolean =
        InsertionTimeRemainingTextViewDelegate.testAdTime(function, any)

    override fun apply(any: Any?): Any? =
        when (type) {
            1 -> DefaultEventSubjectUpdater.applyTemplateFunction(function, any)
            else -> function.invoke(any) as SingleSource<*>
        }
}
