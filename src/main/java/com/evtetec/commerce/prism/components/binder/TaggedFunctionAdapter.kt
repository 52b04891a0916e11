/*
 * Wraps one function as an RxJava Function, with an integer kind choosing whether to invoke it for
 * a ComponentAction, an ObservableSource or a MaybeSource, or through OneIdSessionRepository.
 */
package com.evtetec.commerce.prism.components.binder

import com.evtetec.mydisney.OneIdSessionRepository
import com.evtetec.mydisney.SwitchMapper
import com.evtetec.prism.card.ComponentAction
import io.reactivex.MaybeSource
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * [Function] that invokes [function] in the way selected by [kind].
 */
class TaggedFunctionAdapter(
    val function: Function1<*, *>,
    val kind: Int
) : Function<Any, Any> {

    /**
     * Every kind other than 0, 1 or 2 takes the MaybeSource branch.
     */
    override fun apply(value: Any): Any = when (kind) {
        0 -> (function as ToggleTilesFunction).invoke(value) as ComponentAction
        1 -> OneIdSessionRepository.invokeSwitchMapper(function as SwitchMapper, value)
        2 -> (function as SwitchMapper).invoke(value) as ObservableSource<*>
        else -> (function as SwitchMapper).invoke(value) as MaybeSource<*>
    }
}
