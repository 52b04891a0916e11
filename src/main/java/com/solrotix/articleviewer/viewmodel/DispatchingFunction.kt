package com.solrotix.articleviewer.viewmodel

import com.fentatia.player.delegates.livedata.OneIdStateFunction
import com.solrotix.fantasy.activity.browser.viewmodel.OneIdEventHandler
import io.reactivex.MaybeSource
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to an Rx [Function]; [type] 0 expects a function producing an
 * [ObservableSource], any other value one producing a [MaybeSource].
 */
class DispatchingFunction(private val function: Function1<*, *>, private val type: Int) :
    Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): Any = when (type) {
        0 -> {
            // A function of the wrong kind fails here with ClassCastException before it is
            // invoked.
            val stateFunction = function as OneIdStateFunction
            (stateFunction as Function1<Any, ObservableSource<*>>).invoke(o)
        }
        else -> {
            // Any non-zero type takes this branch, so an unexpected type code is treated as an
            // event handler.
            val eventHandler = function as OneIdEventHandler
            (eventHandler as Function1<Any, MaybeSource<*>>).invoke(o)
        }
    }
}
