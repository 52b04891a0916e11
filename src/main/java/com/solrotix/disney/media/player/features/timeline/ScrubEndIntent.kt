package com.solrotix.disney.media.player.features.timeline

import com.solrotix.articleviewer.engine.ArticleSelector
import com.solrotix.disney.media.player.viewmodel.PlayerIntent
import com.solrotix.mvi.IntentScope

internal class ScrubEndIntent {

    /**
     * Ends scrubbing by applying a single state update; it takes no position.
     */
    suspend operator fun invoke(scope: IntentScope<TimelineViewState, PlayerIntent>) {
        scope.updateState(ArticleSelector(1))
    }
}
