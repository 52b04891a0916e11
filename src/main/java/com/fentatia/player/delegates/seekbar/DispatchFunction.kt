/*
 * A single (T) -> R object whose integer selector picks the body to run. Selectors 0 and 1 cast
 * target and argument and pass them to handlers named on RampSeekAndSkipDelegate and
 * BetAccountLinkViewModule. Any other value sends an ErrorEvent through the FantasyArticleService
 * courier and yields Unit.
 */
package com.fentatia.player.delegates.seekbar

import com.evtetec.bet.accountlink.injection.BetAccountLinkViewModule
import com.evtetec.telx.event.ErrorEvent
import com.melrolio.fantasyservice.articles.FantasyArticleService

/**
 * Single function object that runs one of several function bodies, chosen by [selector].
 */
class DispatchFunction<in T : Any?, out R>(val target: Any?, val selector: Int) : (T) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: T): R = (when (selector) {
        0 -> RampSeekAndSkipDelegate.handleRampingKey(target as RampSeekAndSkipDelegate, p as Boolean)
        1 -> BetAccountLinkViewModule.handleError(target as Function2<*, *, *>, p as Throwable)
        else -> {
            val service = target as FantasyArticleService
            val error = p as Throwable
            service.courier.send(ErrorEvent("FantasyArticleService error tracking opened alert: ", error))
            Unit
        }
    }) as R
}
