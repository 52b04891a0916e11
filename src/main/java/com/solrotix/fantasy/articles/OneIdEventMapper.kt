/*
 * Translates each OneIdEvent into an ArticleViewState: Login, AnonymousLogin, CreateAccount and
 * Close each map to a fixed state, and every other event maps to ArticleStateIdle.
 */
package com.solrotix.fantasy.articles

import com.evtetec.mydisney.OneIdEvent
import com.solrotix.articleviewer.data.ArticleViewState
import kotlin.jvm.functions.Function1

class OneIdEventMapper : Function1<OneIdEvent, ArticleViewState> {
    override fun invoke(oneIdEvent: OneIdEvent): ArticleViewState {
        return when (oneIdEvent) {
            OneIdEvent.Login -> ArticleViewState.ArticleStateEmpty
            OneIdEvent.AnonymousLogin -> ArticleViewState.ArticleStateLoading
            OneIdEvent.CreateAccount -> ArticleViewState.ArticleStateReady
            OneIdEvent.Close -> ArticleViewState.ArticleStateError
            else -> ArticleViewState.ArticleStateIdle
        }
    }
}
