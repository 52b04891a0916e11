/*
 * Chooses among four actions by kind, each applying the incoming value to the bound target. Kinds
 * 0 to 2 forward to a seek-to-start delegate, a token refresh processor and a fantasy view model's
 * session error handler. The secondary constructor binds an error with kind 3, which reduces a
 * matchup state to reflect that error.
 */
package com.fentatia.player.delegates

import com.jalnovo.sdk.internal.eventedge.messages.controlframes.TokenRefreshMessage
import com.jalnovo.sdk.internal.sockets.processors.TokenRefreshEventProcessor
import com.jalnovo.sdk.orchestration.common.Session
import com.solrotix.fantasy.application.FantasyApplicationViewModel
import com.solrotix.widget.matchup.data.MatchupState
import com.solrotix.widget.matchup.ui.MatchupWidgetController
import kotlin.jvm.functions.Function1

/** Shared function object; [kind] selects which bound action runs against [target]. */
class MatchupReduceDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /** Builds the matchup error reducer for [error]. */
    constructor(
        @Suppress("UNUSED_PARAMETER") controller: MatchupWidgetController,
        error: Throwable
    ) : this(error, 3)

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> SeekToStartViewDelegate.onContentResumed(target as SeekToStartViewDelegate, o as Long)
            1 -> TokenRefreshEventProcessor.applyTokenRefresh(target as TokenRefreshMessage, o as Session)
            2 -> FantasyApplicationViewModel.onSessionError(target as FantasyApplicationViewModel, o as Throwable?)
            else -> {
                val error = target as Throwable
                val state = o as MatchupState
                // A loaded state is kept and only copied with false as its first value, so its
                // loaded data survives the error. Any other state is replaced by an error state.
                if (state is MatchupState.Loaded) {
                    state.copy(false)
                } else {
                    // A throwable with a null message yields the fixed text Unknown error; a bare
                    // RuntimeException() is one example.
                    MatchupState.Error(error.message ?: "Unknown error")
                }
            }
        }
    }
}
