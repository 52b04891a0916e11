/*
 * Adapts a Kotlin function to an RxJava Function, with selector picking the call: 0 goes through
 * DefaultSocketClient.applyConnectFunction, 1 invokes it as a LogoUrlMapper, and any other value
 * invokes it as a ListWithFlagPairer.
 */
package com.jalnovo.sdk.internal.sockets

import com.evtetec.dmp.sgai.LogoUrlMapper
import com.solrotix.billing.ListWithFlagPairer
import io.reactivex.functions.Function

/**
 * Routes [apply] to one of several mapping functions chosen by [selector].
 */
class DispatchingFunction(
    @JvmField val delegate: Function1<*, *>,
    @JvmField val selector: Int
) : Function<Any, Any> {

    /**
     * A delegate whose type does not match its selector fails with ClassCastException at the cast.
     */
    override fun apply(t: Any): Any = when (selector) {
        0 -> DefaultSocketClient.applyConnectFunction(t, delegate)
        1 -> (delegate as LogoUrlMapper).invoke(t)
        else -> (delegate as ListWithFlagPairer).invoke(t)
    }
}
