/*
 * Handles a time update, an article lookup, or the end of timeline scrubbing, chosen by caseIndex.
 */
package com.fentatia.player.delegates

import com.solrotix.articleviewer.ArticleCache
import com.solrotix.disney.media.player.features.timeline.TimelineViewModel
import com.solrotix.disney.media.player.features.timeline.TimelineViewState
import com.solrotix.model.article.ArticleData
import kotlin.jvm.functions.Function1

class TimelineReduceFunction(@JvmField val owner: Any?, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> UpNextTimeDelegate.onTimeUpdate(owner as UpNextTimeDelegate, p1 as Int)
            // The lookup result is cast to a nullable ArticleData, so a null result passes through
            // as null.
            1 -> (owner as ArticleCache).articlesById.get(p1 as String) as ArticleData?
            else -> {
                (owner as TimelineViewModel).scrubbing = false
                TimelineViewState(255)
            }
        }
    }
}
