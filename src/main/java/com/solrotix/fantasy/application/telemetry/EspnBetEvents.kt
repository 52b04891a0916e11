/*
 * Registers four Omniture analytics adapters on an AdapterManager, each binding one event class to
 * a trackAction or trackState call on the receiver. Each adapter looks up the contexts it needs in
 * the TelxContextChain by type, taking the first match or null. It merges the map from
 * omnitureGlobalAttributes with its own attributes before sending. The launch and bet-sheet
 * adapters share navMethod, which turns the bet origin into a navigation label.
 */
package com.solrotix.fantasy.application.telemetry

import com.evtetec.bet.accountlink.analytics.BetAccountLinkUpdate
import com.evtetec.espnbetsheet.BetOrigin
import com.evtetec.espnbetsheet.EspnBetContext
import com.evtetec.omniture.OmnitureReceiver
import com.evtetec.telx.AdapterManager
import com.evtetec.telx.TelxContextChain
import unnamed.EspnBetFirstEvent
import unnamed.FlagTelxEvent
import unnamed.OpenSheetEvent

/**
 * The label describes the step being started, not the current state: an already linked account
 * reports the unlink-initiate string, and an unlinked one reports the link-initiate string.
 */
fun AdapterManager.addAdapterBetAccountLinkUpdateEvent() {
    add(
        BetAccountLinkUpdate::class.java,
        OmnitureReceiver::class.java
    ) { event: BetAccountLinkUpdate, chain: TelxContextChain, receiver: OmnitureReceiver ->
        val uiInteraction: String = if (event.isBetLinked)  {
            "betting ui interaction:betting account unlink - initiate"
        } else {
            "betting ui interaction:betting account link - initiate"
        }

        // A context type absent from the chain stays null and is handed to
        // omnitureGlobalAttributes as such.
        val applicationContext = chain.filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootContext = chain.filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val cincoContext = chain.filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val sessionContext = chain.filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        val attribs = mapOf(
            "event" to uiInteraction,
            "EventName" to uiInteraction,
        )

        // With Kotlin map plus, a key present in both maps takes the right-hand value, so attribs
        // overrides any same-named global attribute such as "event".
        receiver.trackAction(
            uiInteraction,
            omnitureGlobalAttributes(
                applicationContext,
                rootContext,
                cincoContext,
                sessionContext
            ) + attribs
        )
    }
}

fun AdapterManager.addAdapterEspnBetSummaryEvent() {
    add(
        EspnBetFirstEvent::class.java,
        OmnitureReceiver::class.java
    ) { _: EspnBetFirstEvent, chain: TelxContextChain, receiver: OmnitureReceiver ->
        val gameContext = chain.filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        // gameContext and cincoContext come from the same FantasyCincoTelxContext lookup and
        // resolve to the same first match.
        val applicationContext = chain.filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootContext = chain.filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val cincoContext = chain.filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val sessionContext = chain.filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        // With no Cinco context, GameID, GameName and bettype are sent as empty strings, so the
        // keys are always present.
        val attribs = mapOf(
            "event" to "ESPN Bet Summary",
            "EventName" to "ESPN Bet Summary",
            "GameID" to (gameContext?.gameId ?: ""),
            "GameName" to (gameContext?.gameName ?: ""),
            "bettype" to (gameContext?.betType ?: "")
        )

        receiver.trackAction(
            "ESPN Bet Summary",
            omnitureGlobalAttributes(
                applicationContext,
                rootContext,
                cincoContext,
                sessionContext
            ) + attribs
        )
    }
}

fun AdapterManager.addAdapterLaunchEspnBetEvent() {
    add(
        FlagTelxEvent::class.java,
        OmnitureReceiver::class.java
    ) { event: FlagTelxEvent, chain: TelxContextChain, receiver: OmnitureReceiver ->
        val gameContext = chain.filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val espnBetContext = chain.filterIsInstance<EspnBetContext>().firstOrNull()

        // The bet origin in EspnBetContext chooses the NavMethod value; a missing EspnBetContext
        // yields an empty string.
        val nm = navMethod(gameContext, espnBetContext)

        val applicationContext = chain.filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootContext = chain.filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val sessionContext = chain.filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        // event, LinkID and EventName are the same thing
        val attribs = mapOf(
            "event" to "Launch ESPN Bet",
            "EventName" to "Launch ESPN Bet",
            "LinkID" to "Launch ESPN Bet",
            "betlinkout" to "${event.enabled}",
            "NavMethod" to nm,
            "Sport" to (gameContext?.sport ?: ""),
            "League" to (gameContext?.sport ?: "")
        )

        // betlinkout is the string form of event.enabled, and Sport and League both take
        // gameContext.sport, or an empty string when no Cinco context exists. The Cinco context
        // fills the third slot of omnitureGlobalAttributes.
        receiver.trackAction(
            "Launch ESPN Bet",
            omnitureGlobalAttributes(
                applicationContext,
                rootContext,
                gameContext,
                sessionContext
            ) + attribs
        )
    }
}

fun AdapterManager.addAdapterOpenEspnBetSheetEvent() {
    add(
        OpenSheetEvent::class.java,
        OmnitureReceiver::class.java
    ) { _: OpenSheetEvent, chain: TelxContextChain, receiver: OmnitureReceiver ->
        val gameContext = chain.filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val espnBetContext = chain.filterIsInstance<EspnBetContext>().firstOrNull()

        val nm = navMethod(gameContext, espnBetContext)

        val applicationContext = chain.filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootContext = chain.filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val sessionContext = chain.filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        // The category fields are fixed betting labels whatever game is in context; only NavMethod
        // varies between calls.
        val attribs = mapOf(
            "ContentType" to "Sports Betting",
            "Current Section in App" to "Sports Betting",
            "Type" to "Betting",
            "League" to "Betting",
            "Sport" to "Betting",
            "NavMethod" to nm,
        )
        // This is sent as a screen state under the interstitial page name, not as an action like
        // the other adapters.
        receiver.trackState(
            "ESPN Bet Privacy Interstitial",
            omnitureGlobalAttributes(
                applicationContext,
                rootContext,
                gameContext,
                sessionContext
            ) + attribs
        )
    }
}

// Maps where the bet sheet was opened from to the reported navigation method.
private fun navMethod(cincoTelxContext: FantasyCincoTelxContext?, espnBetContext: EspnBetContext?): String {
    // For example, origin CINCO with a Cinco context whose navMethod is "Scores" returns "Scores".
    // CINCO with no Cinco context, or a null navMethod, returns "Cinco". A null origin or any
    // unlisted origin returns an empty string.
    return when (espnBetContext?.origin) {
        BetOrigin.ARTICLE -> "Article"
        BetOrigin.CINCO -> {
            cincoTelxContext?.navMethod ?: "Cinco"
        }
        BetOrigin.WEB_APP -> "Web App"
        else -> ""
    }
}
