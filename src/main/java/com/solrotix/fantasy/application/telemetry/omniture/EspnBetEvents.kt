/*
 * Registers adapters on an AdapterManager that turn betting telemetry events into Omniture
 * tracking calls. Each extension adds one handler keyed by an event class and OmnitureReceiver.
 * The handler searches the TelxContextChain for context objects, builds a string map of analytics
 * fields and passes it with a fixed or derived name to trackEvent or trackPage. The private
 * navMethod helper derives the navigation label from the bet origin, falling back to the Cinco
 * context.
 */
package com.solrotix.fantasy.application.telemetry.omniture

import com.evtetec.bet.accountlink.analytics.BetAccountLinkUpdate
import com.evtetec.espnbetsheet.BetOrigin
import com.evtetec.espnbetsheet.EspnBetContext
import com.evtetec.omniture.OmnitureReceiver
import com.evtetec.telx.AdapterManager
import com.evtetec.telx.TelxContextChain
import com.solrotix.fantasy.application.telemetry.FantasyCincoTelxContext

fun AdapterManager.addAdapterBetAccountLinkUpdateEvent() {
    // The name describes the action the user is starting, so an account that is already linked
    // (isBetLinked true) yields the unlink label and an unlinked one yields the link label.
    add(BetAccountLinkUpdate::class.java, OmnitureReceiver::class.java) { e, chain, receiver ->
        val eventName = if (e.isBetLinked) {
            "betting ui interaction:betting account unlink - initiate"
        } else {
            "betting ui interaction:betting account link - initiate"
        }
        receiver.trackEvent(eventName, chain, mapOf(
            "event" to eventName,
            "EventName" to eventName
        ))
    }
}

fun AdapterManager.addAdapterEspnBetSummaryEvent() {
    // The first FantasyCincoTelxContext in the chain supplies the game fields; if none is present,
    // each field is sent as an empty string.
    add(EspnBetSummaryEvent::class.java, OmnitureReceiver::class.java) { _, chain, receiver ->
        val ctx = chain.asSequence().filter { it is FantasyCincoTelxContext }.firstOrNull() as FantasyCincoTelxContext?
        val pageEventName = "ESPN Bet Summary"
        receiver.trackEvent(pageEventName, chain, mapOf(
            "event" to pageEventName,
            "EventName" to pageEventName,
            "GameID" to ctx?.gameId.orEmpty(),
            "GameName" to ctx?.gameName.orEmpty(),
            "bettype" to ctx?.betType.orEmpty()
        ))
    }
}

fun AdapterManager.addAdapterLaunchEspnBetEvent() {
    add(LaunchEspnBetEvent::class.java, OmnitureReceiver::class.java) { e, chain, receiver ->
        val ctx = chain.asSequence().filter { it is FantasyCincoTelxContext }.firstOrNull() as FantasyCincoTelxContext?
        val pgbsCtx = chain.asSequence().filter { it is EspnBetContext }.firstOrNull() as EspnBetContext?
        val navMethod = navMethod(ctx, pgbsCtx)
        val pageEventName = "Launch ESPN Bet"
        receiver.trackEvent(pageEventName, chain, mapOf(
            "event" to pageEventName,
            "EventName" to pageEventName,
            "LinkID" to pageEventName,
            "betlinkout" to "${e.a}",
            "NavMethod" to navMethod,
            "Sport" to (ctx?.sport ?: ""),
            "League" to (ctx?.sport ?: "")
        ))
    }
}

fun AdapterManager.addAdapterOpenEspnBetSheetEvent() {
    add(OpenEspnBetSheetEvent::class.java, OmnitureReceiver::class.java) { _, chain, receiver ->
        val ctx = chain.asSequence().filter { it is FantasyCincoTelxContext }.firstOrNull() as FantasyCincoTelxContext?
        val pgbsCtx = chain.asSequence().filter { it is EspnBetContext }.firstOrNull() as EspnBetContext?
        val navMethod = navMethod(ctx, pgbsCtx)
        val pageEventName = "ESPN Bet Privacy Interstitial"
        // Opening the sheet is recorded as a page view with fixed Betting values, so only
        // NavMethod differs between calls.
        receiver.trackPage(pageEventName, chain, mapOf(
            "ContentType" to "Sports Betting",
            "Current Section in App" to "Sports Betting",
            "Type" to "Betting",
            "League" to "Betting",
            "Sport" to "Betting",
            "NavMethod" to navMethod
        ))
    }
}

/**
 * For example, origin CINCO with a null Cinco context, or one whose navMethod is null, gives
 * "Cinco", while WEB_APP ignores the Cinco context entirely.
 */
private fun navMethod(cincoTelxContext: FantasyCincoTelxContext?, espnBetContext: EspnBetContext?) = when (espnBetContext?.origin) {
    BetOrigin.WEB_APP -> "Web App"
    BetOrigin.ARTICLE -> "Article"
    BetOrigin.CINCO -> cincoTelxContext?.navMethod ?: "Cinco"
    else -> ""
}
