/*
 * Registers adapters on an AdapterManager that turn two article-reaction events into Omniture
 * actions. For each event, a handler looks up five contexts in the TelxContextChain. It merges
 * global attributes, optional article-viewer fields and a fixed event name into one string map,
 * then passes that map to the receiver's trackAction under the same name. The summary event adds
 * reaction-state fields, while the login modal event sends only context and name. Neither event is
 * tracked until its add function has been called on the manager.
 */
package com.solrotix.fantasy.application.telemetry

import com.evtetec.omniture.OmnitureReceiver
import com.evtetec.telx.AdapterManager
import com.evtetec.telx.TelxContextChain
import com.solrotix.articleviewer.event.ArticleViewerContext
import com.solrotix.articleviewer.event.ArticleReactionSecondEvent
import com.solrotix.articleviewer.event.ContentReactionEmojiEvent
import com.solrotix.model.article.ReactionState

fun AdapterManager.addAdapterContentReactionSummaryEvent() {
    add(ContentReactionEmojiEvent::class.java, OmnitureReceiver::class.java) { event, chain, receiver ->
        handleContentReactionSummaryEvent(event, chain, receiver)
    }
}

fun AdapterManager.addAdapterContentReactionLoginModalEvent() {
    add(ArticleReactionSecondEvent::class.java, OmnitureReceiver::class.java) { event, chain, receiver ->
        handleContentReactionLoginModalEvent(event, chain, receiver)
    }
}

private fun handleContentReactionSummaryEvent(
    event: ContentReactionEmojiEvent,
    chain: TelxContextChain,
    receiver: OmnitureReceiver
) {
    val context = chain.findFirst<FantasyRootTelxContext>()
    val sessionContext = chain.findFirst<FantasySessionTelxContext>()
    val cincoTelxContext = chain.findFirst<FantasyCincoTelxContext>()
    val applicationTelxContext = chain.findFirst<FantasyApplicationTelxContext>()
    val caddieTelxContext = chain.findFirst<ArticleViewerContext>()

    fun omnitureRequiredAttributes() = omnitureGlobalAttributes(
        applicationTelxContext,
        context,
        cincoTelxContext,
        sessionContext
    )

    // Map plus lets later operands win on duplicate keys, so the fixed "event" and "EventName"
    // entries override any same keys from the global or reaction-state maps.
    val omniture = omnitureRequiredAttributes() +
            createOmnitureContentReactionSummaryMap(event.reactionState) +
            contextMap(caddieTelxContext) +
            mapOf(
                "event" to "Content Reactions Summary",
                "EventName" to "Content Reactions Summary",
            )

    receiver.trackAction("Content Reactions Summary", omniture)
}

private fun handleContentReactionLoginModalEvent(
    @Suppress("UNUSED_PARAMETER") event: ArticleReactionSecondEvent,
    chain: TelxContextChain,
    receiver: OmnitureReceiver
) {


    val context = chain.findFirst<FantasyRootTelxContext>()
    val sessionContext = chain.findFirst<FantasySessionTelxContext>()
    val cincoTelxContext = chain.findFirst<FantasyCincoTelxContext>()
    val applicationTelxContext = chain.findFirst<FantasyApplicationTelxContext>()
    val caddieTelxContext = chain.findFirst<ArticleViewerContext>()

    fun omnitureRequiredAttributes() = omnitureGlobalAttributes(
        applicationTelxContext,
        context,
        cincoTelxContext,
        sessionContext
    )

    // Uses the same lookups and global attributes as the summary handler but adds no
    // reaction-state fields, because this event's payload is ignored.
    val omniture = omnitureRequiredAttributes() +
            contextMap(caddieTelxContext) +
            mapOf(
                "event" to "Content Reactions Login Modal Pop-up",
                "EventName" to "Content Reactions Login Modal Pop-up"
            )

    receiver.trackAction("Content Reactions Login Modal Pop-up", omniture)

}

// region helpers
private fun contextMap(context: ArticleViewerContext?) = context?.let {
    // When the chain has no article-viewer context, the LeagueManager, PreviousPage and NavMethod
    // keys are left out entirely rather than sent empty.
    mapOf(
        "LeagueManager" to it.leagueManager,
        "PreviousPage" to "Article View",
        "NavMethod" to it.navMethod
    )
} ?: emptyMap()

/**
 * Null text fields become empty strings so every value is a non-null String. Article id and title
 * go through joinValues into the single ArticleID entry rather than being sent as separate keys.
 */
private fun createOmnitureContentReactionSummaryMap(reactionState: ReactionState): Map<String, String> {

    val emojiAction = reactionState.emojiAction ?: ""
    val emojiExpand = reactionState.emojiExpand ?: ""
    val emojiId = reactionState.emojiID.toString()
    val emojiName = reactionState.emojiName ?: ""
    val articleId = reactionState.articleID ?: ""
    val articleTitle = reactionState.articleTitle ?: ""

    return mapOf(
        "EmojiAction" to emojiAction,
        "EmojiExpand" to emojiExpand,
        "EmojiID" to emojiId,
        "EmojiName" to emojiName,
        "ArticleID" to joinValues(articleId, articleTitle),
    )

}
// endregion
