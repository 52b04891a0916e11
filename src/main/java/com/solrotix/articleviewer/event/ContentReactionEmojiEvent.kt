/*
 * Carries a ReactionState for a content reaction as a TelxEvent.
 */
package com.solrotix.articleviewer.event

import com.evtetec.telx.TelxEvent
import com.solrotix.model.article.ReactionState

data class ContentReactionEmojiEvent(
        val reactionState: ReactionState
): TelxEvent
