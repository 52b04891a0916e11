/*
 * Turns app telemetry events into metadata objects for a NielsenReceiver. initializeNielsen
 * registers one adapter per event class on an AdapterManager, and each adapter hands the event,
 * its context chain and the receiver to a handler. Each handler builds a JSONObject through
 * createEventJson and passes it to loadMetaData. Page names are fixed strings, except for
 * CincoTelemetryEvent, which reads PageName from its JSON content. The section comes from the
 * first FantasyCincoTelxContext in the chain, or is empty when there is none.
 */
package com.solrotix.fantasy.application.telemetry

import com.evtetec.nielsen.NielsenReceiver
import com.evtetec.paywall.models.telx.AccountLinkFullTakeoverEvent
import com.evtetec.purchase.CheckoutTelxEvent
import com.evtetec.purchase.PurchaseFullScreenStoryEvent
import com.evtetec.purchase.PurchaseTelxEvent
import com.evtetec.telx.AdapterManager
import com.evtetec.telx.TelxContextChain
import com.solrotix.articleviewer.event.ArticleViewOpenedEvent
import com.solrotix.fantasy.activity.browser.event.CincoTelemetryEvent
import java.util.regex.Pattern
import org.json.JSONObject

/**
 * Nielsen telemetry event handlers that forward browser, article, and purchase events to the Nielsen receiver.
 */

internal fun TelxContextChain.findFantasyCincoContext(): FantasyCincoTelxContext? {
    // Scans the chain in its own order and returns the first match, or null if the chain holds no
    // FantasyCincoTelxContext; callers then fall back to an empty section.
    return asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
}

private fun AdapterManager.addAdapterCincoTelemetryEvent() {
    add(
        CincoTelemetryEvent::class.java,
        NielsenReceiver::class.java,
    ) { event, chain, receiver ->
        event.handleCincoTelemetryEvent(chain, receiver)
    }
}

private fun CincoTelemetryEvent.handleCincoTelemetryEvent(
    telxContextChain: TelxContextChain,
    nielsenReceiver: NielsenReceiver
) {
    // The JSONObject constructor throws JSONException when content is not a JSON object, and that
    // propagates out of the adapter.
    JSONObject(this.content).let {
        // A missing or empty PageName yields null, so no metadata is sent for this event.
        it.optString("PageName", "").takeIf{ pageName ->
            pageName.isNotEmpty()
        }
    }?.let { pageName ->
        nielsenReceiver.loadMetaData(
            createEventJson(
                pageName = pageName,
                section = telxContextChain.findFantasyCincoContext()?.currentSectionInApp ?: ""
            )
        )
    }
}

private fun AdapterManager.addAdapterCheckoutTelxEvent() {
    add(
        CheckoutTelxEvent::class.java,
        NielsenReceiver::class.java,
    ) { event, chain, receiver ->
        event.handleCheckoutTelxEvent(chain, receiver)
    }
}

/**
 * Sends a fixed page name whenever the event arrives, with no check on the event's own fields.
 */
private fun CheckoutTelxEvent.handleCheckoutTelxEvent(
    telxContextChain: TelxContextChain,
    nielsenReceiver: NielsenReceiver
) {
    nielsenReceiver.loadMetaData(
        createEventJson(
            pageName = "Confirm Purchase",
            section = telxContextChain.findFantasyCincoContext()?.sport ?: ""
        )
    )
}

private fun AdapterManager.addAdapterPurchaseFullScreenStoryEvent() {
    add(
        PurchaseFullScreenStoryEvent::class.java,
        NielsenReceiver::class.java,
    ) { event, chain, receiver ->
        event.handlePurchaseFullScreenStoryEvent(chain, receiver)
    }
}

private fun PurchaseFullScreenStoryEvent.handlePurchaseFullScreenStoryEvent(
    telxContextChain: TelxContextChain,
    nielsenReceiver: NielsenReceiver
) {
    nielsenReceiver.loadMetaData(
        createEventJson(
            pageName = "ESPN+ Story Paywall",
            section = telxContextChain.findFantasyCincoContext()?.sport ?: ""
        )
    )
}

private fun AdapterManager.addAdapterPurchaseTelxEvent() {
    add(
        PurchaseTelxEvent::class.java,
        NielsenReceiver::class.java,
    ) { event, chain, receiver ->
        event.handlePurchaseTelxEvent(chain, receiver)
    }
}

private fun PurchaseTelxEvent.handlePurchaseTelxEvent(
    telxContextChain: TelxContextChain,
    nielsenReceiver: NielsenReceiver
) {
    nielsenReceiver.loadMetaData(
        createEventJson(
            pageName = "Purchase - Success",
            section = telxContextChain.findFantasyCincoContext()?.sport ?: ""
        )
    )
}

private fun AdapterManager.addArticleViewOpenedEvent() {
    add(
        ArticleViewOpenedEvent::class.java,
        NielsenReceiver::class.java,
    ) { event, chain, receiver ->
        event.handleArticleViewOpenedEvent(chain, receiver)
    }
}

private fun ArticleViewOpenedEvent.handleArticleViewOpenedEvent(
    telxContextChain: TelxContextChain,
    nielsenReceiver: NielsenReceiver
) {
    nielsenReceiver.loadMetaData(
        createEventJson(
            pageName = "Article View",
            section = telxContextChain.findFantasyCincoContext()?.sport ?: ""
        ).apply {
            // Added after the base fields, so the article payload has the five common keys plus
            // assetid.
            put("assetid", formatAssetId(this@handleArticleViewOpenedEvent.storyId))
        }
    )
}

private fun createEventJson(
    pageName: String,
    section: String
): JSONObject {
    // segA is the text before the first colon, or the whole name if there is none, e.g.
    // "Fantasy:Home" gives "Fantasy" while segB keeps "Fantasy:Home".
    val segA = pageName.substringBefore(":", pageName)
    // A case-insensitive match, so "Article View" gives "Story" and the other fixed names here
    // give "Page".
    val segC = if (pageName.contains("article", true)) "Story" else "Page"

    return JSONObject().apply {
        // Spaces are removed, not replaced, e.g. "Fantasy Football" becomes "FantasyFootball"; an
        // empty section stays empty.
        put("section", section.replace(" ", ""))
        put("type", "static")
        put("segA", segA)
        put("segB", pageName)
        put("segC", segC)
    }
}

private fun AdapterManager.addAdapterAccountLinkFullTakeoverEvent() {
    add(
        AccountLinkFullTakeoverEvent::class.java,
        NielsenReceiver::class.java,
    ) { event, chain, receiver ->
        event.handleAccountLinkFullTakeoverEvent(chain, receiver)
    }
}

private fun AccountLinkFullTakeoverEvent.handleAccountLinkFullTakeoverEvent(
    telxContextChain: TelxContextChain,
    nielsenReceiver: NielsenReceiver
) {
    nielsenReceiver.loadMetaData(
        createEventJson(
            pageName = "ESPN+ - Link Account",
            section = telxContextChain.findFantasyCincoContext()?.sport ?: ""
        )
    )
}

fun formatAssetId(assetId: String): String {
    // Tildes must become hyphens before the second pass, which would otherwise delete them as
    // disallowed characters.
    val formattedAssetId = Pattern
        .compile("~")
        .matcher(assetId)
        .replaceAll("-")
    // Deletes every run of characters other than word characters and hyphens, e.g. "ab~c d.1"
    // becomes "ab-c d.1" and then "ab-cd1".
    return Pattern
        .compile("([^\\w-]+)")
        .matcher(formattedAssetId)
        .replaceAll("")
}

/**
 * Each call pairs one event class with NielsenReceiver, so events of classes not listed here get
 * no handler from this code.
 */
fun AdapterManager.initializeNielsen() {
    addAdapterCincoTelemetryEvent()
    addAdapterCheckoutTelxEvent()
    addAdapterPurchaseTelxEvent()
    addAdapterAccountLinkFullTakeoverEvent()
    addAdapterPurchaseFullScreenStoryEvent()
    addArticleViewOpenedEvent()
}
