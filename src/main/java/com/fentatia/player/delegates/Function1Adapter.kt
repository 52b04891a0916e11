/*
 * Lets one Kotlin Function1 serve as both an RxJava Function and a Predicate. apply treats the
 * held function as a DispatchFunction and casts its result to BrowserAction?. test passes the
 * function to TickerDelegate.invokePredicate to get the Boolean.
 */
package com.fentatia.player.delegates

import com.evtetec.model.core.DispatchFunction
import com.solrotix.fantasy.activity.browser.view.BrowserAction
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Adapts a kotlin.Function1 to the RxJava Predicate and Function interfaces.
 */
public class Function1Adapter public constructor(public val function: kotlin.Function1<kotlin.Any?, kotlin.Any?>) : Predicate<kotlin.Any?>, Function<kotlin.Any, kotlin.Any?> {

    public override fun apply(p0: kotlin.Any): kotlin.Any? {
        return (function as DispatchFunction).invoke(p0) as BrowserAction?
    }

    public override fun test(p0: kotlin.Any?): kotlin.Boolean {
        return TickerDelegate.invokePredicate(function as androidx.compose.foundation.layout.x0, p0)
    }
}
