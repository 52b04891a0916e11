/*
 * Adapts one target object to two RxJava interfaces: as a Function it casts the target to u1,
 * invokes it and casts the result to BrowserIntent, and as a Predicate it delegates to
 * CarouselComponentBinder.isNotInteracting.
 */
package com.evtetec.commerce.prism.components.binder

import androidx.compose.runtime.u1
import com.solrotix.fantasy.activity.browser.view.BrowserIntent
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Implements both [Function] and [Predicate] over the same [target].
 */
class CarouselFunctionAdapter(
    val target: Any
) : Function<Any, Any>, Predicate<Any> {
    override fun apply(value: Any): Any {
        return (target as u1).invoke(value) as BrowserIntent
    }

    override fun test(value: Any): Boolean {
        return CarouselComponentBinder.isNotInteracting(target as CarouselComponentBinder, value)
    }
}
