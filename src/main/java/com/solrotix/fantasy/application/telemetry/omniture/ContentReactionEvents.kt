/*
 * Registers Omniture handlers for two content-reaction events and builds the key/value maps they
 * send through OmnitureReceiver.trackEvent. Each handler looks up the first ArticleViewerContext
 * in the telemetry chain, turns it into navigation keys, and adds fixed event and EventName
 * entries. The summary handler also adds fields taken from the event's ReactionState.
 */
package com.solrotix.fantasy.application.telemetry.omniture

import com.evtetec.omniture.OmnitureReceiver
import com.evtetec.telx.AdapterManager
import com.evtetec.telx.TelxContextChain
import com.solrotix.articleviewer.event.ArticleViewerContext
import com.solrotix.articleviewer.event.ContentReactionLoginModalEvent
import com.solrotix.articleviewer.event.ContentReactionSummaryEvent
import com.solrotix.fantasy.application.telemetry.joinValues
import com.solrotix.model.article.ReactionState

fun AdapterManager.addAdapterContentReactionLoginModalEvent() {
    add(ContentReactionLoginModalEvent::class.java, OmnitureReceiver::class.java,::handleLoginModalEvent)
}
fun AdapterManager.addAdapterContentReactionSummaryEvent() {
    add(ContentReactionSummaryEvent::class.java, OmnitureReceiver::class.java,::handleSummaryEvent)
}

private fun  handleSummaryEvent(event: ContentReactionSummaryEvent, chain: TelxContextChain, receiver: OmnitureReceiver) {
    val contextList = chain.asSequence()
    // A chain without an ArticleViewerContext gives null here, which contextMap turns into an
    // empty map rather than failing.
    val context = contextList.firstOrNull { it is ArticleViewerContext } as? ArticleViewerContext
    receiver.trackEvent(
        "Content Reactions Summary",
        chain,
        event.reactionState.createOmnitureContentReactionSummaryMap() +
                context.contextMap() +
                mapOf(
                    "event" to "Content Reactions Summary",
                    "EventName" to "Content Reactions Summary"
                )
    )
}
private fun handleLoginModalEvent (event: ContentReactionLoginModalEvent, chain: TelxContextChain, receiver:OmnitureReceiver) {
    val contextList = chain.asSequence()
    val context = contextList.firstOrNull { it is ArticleViewerContext } as? ArticleViewerContext
    receiver.trackEvent(
        "Content Reactions Login Modal Pop-up",
        chain,
        context.contextMap() + mapOf(
            "event" to "Content Reactions Login Modal Pop-up",
            "EventName" to "Content Reactions Login Modal Pop-up"
        )
    )
}
private fun ArticleViewerContext?.contextMap(): Map<String, String>{
    return this?.let {
        mapOf("LeagueManager" to it.leagueManager,
            "PreviousPage" to "Article View",
            "NavMethod" to it.navMethod)
    }?: mapOf ()
}
private fun ReactionState.createOmnitureContentReactionSummaryMap (): Map<String, String> {
    // Null text fields become empty strings, so every map value stays non-null.
    val emojiAction = this.emojiAction?:""
    val emojiExpand = this.emojiExpand?:""
    val emojiID = this.emojiId.toString()
    val emojiName = this.emojiName?:""
    // A missing article id is passed to joinValues as an empty string.
    val articleID = joinValues(this.primaryArticleId ?: "",this.secondaryArticleId ?: "")
    return mapOf(
        "EmojiAction" to emojiAction,
        "EmojiExpand" to emojiExpand,
        "EmojiID" to emojiID,
        "EmojiName" to emojiName,
        "ArticleID" to articleID
    )
}
