/*
 * Wraps a Kotlin Boolean-to-ObservableSource function as an RxJava Function, delegating each apply
 * call to it unchanged.
 */
package com.solrotix.fantasy.activity.main.viewmodel

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class ObservableSourceMapper(
    private val function: (Boolean) -> @kotlin.jvm.JvmSuppressWildcards ObservableSource<MainEvent>
) : Function<Boolean, ObservableSource<MainEvent>> {
    override fun apply(t: Boolean): ObservableSource<MainEvent> = function(t)
}
