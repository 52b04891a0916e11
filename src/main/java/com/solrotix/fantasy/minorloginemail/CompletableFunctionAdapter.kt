/*
 * Lets a Kotlin lambda returning a CompletableSource be passed wherever RxJava expects a Function.
 */
package com.solrotix.fantasy.minorloginemail

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class CompletableFunctionAdapter<U>(private val transform: (U) -> CompletableSource): Function<U, CompletableSource> {
    override fun apply(u: U & Any): CompletableSource = transform(u)
}
