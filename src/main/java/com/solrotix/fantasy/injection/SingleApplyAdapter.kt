/*
 * Adapts a Kotlin lambda to RxJava's Function interface, passing each apply argument straight to
 * it.
 */
package com.solrotix.fantasy.injection

import io.reactivex.SingleSource
import io.reactivex.functions.Function

class SingleApplyAdapter(
    private val mapper: (Any) -> SingleSource<Any>
) : Function<Any, SingleSource<Any>> {
    override fun apply(t: Any): SingleSource<Any> {
        return mapper.invoke(t)
    }
}
