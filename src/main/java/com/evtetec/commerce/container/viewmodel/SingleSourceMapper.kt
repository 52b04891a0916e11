/*
 * Adapts RxJava's Function interface to three mappers chosen by kind, casting the stored function
 * to WebAppPushNotifier or FlatFilterFunction as each branch needs.
 */
package com.evtetec.commerce.container.viewmodel

import com.fentatia.player.delegates.FlatFilterFunction
import com.evtetec.extension.rx.flatFilterSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// kind selects which of the bundled mappers runs
class SingleSourceMapper(
    val function: Function1<*, *>,
    val kind: Int
) : Function<Any, Any> {
    /**
     * The default branch casts the invocation result to SingleSource, so a function used there
     * must produce one or the cast fails.
     */
    override fun apply(o: Any): Any {
        return when (kind) {
            0 -> CommerceContainerResultFactory.applyMapper(function as WebAppPushNotifier, o)
            1 -> flatFilterSource(function as FlatFilterFunction, o)
            else -> (function as WebAppPushNotifier).invoke(o) as SingleSource<*>
        }
    }
}
