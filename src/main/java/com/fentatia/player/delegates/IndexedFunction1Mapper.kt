/*
 * Works like IndexedFunction1Adapter but without a receiver: functionId alone picks which
 * conversion runs on the single argument. An argument of the wrong type fails the cast.
 */
package com.fentatia.player.delegates

import com.evtetec.pinwheel.visibilityevents.VisibilityEventsGeneratorRecyclerViewOnScrollListener
import com.solrotix.fantasy.activity.browser.view.BrowserAction

/**
 * kotlin.Function1 that selects the function to run by [functionId].
 */
public class IndexedFunction1Mapper public constructor(public val functionId: kotlin.Int) : kotlin.Function1<kotlin.Any?, kotlin.Any?> {

    public override operator fun invoke(p1: kotlin.Any?): kotlin.Any? {
        // Any id outside 0 to 2 falls to the last branch, which reads percentage from a
        // JavaScriptLoadProgress.
        return when (functionId) {
            0 -> {
                TickerDelegate.returnFalse(p1 as kotlin.Long)
            }
            1 -> {
                VisibilityEventsGeneratorRecyclerViewOnScrollListener.extractVisibilityEvent(p1 as kotlin.Pair<*, *>)
            }
            2 -> {
                // Id 2 only checks the argument's type by casting it, then yields Unit.
                p1 as androidx.compose.ui.semantics.h0
                kotlin.Unit
            }
            else -> {
                (p1 as BrowserAction.JavaScriptLoadProgress).percentage
            }
        }
    }
}
