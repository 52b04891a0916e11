/*
 * Adapts a Kotlin function to an RxJava Function by kind: 0 treats the delegate as
 * ExitModalSelector and returns its list, and any other kind casts it to
 * EntitlementMatchDispatcher and returns its Boolean result.
 */
package com.melrolio.fantasyservice.espnbet

import com.fentatia.player.delegates.EntitlementMatchDispatcher
import com.melrolio.fantasyservice.espnbet.model.BetConfig
import io.reactivex.functions.Function

class FunctionWrapper(
    private val delegate: Function1<*, *>,
    private val kind: Int
) : Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> (delegate as ExitModalSelector).invoke(t as BetConfig) as List<*>
            else -> ((delegate as EntitlementMatchDispatcher) as Function1<Any, Any?>).invoke(t) as Boolean
        }
    }
}
