/*
 * Dispatches by kind using two bound values, a receiver and an extra argument, together with the
 * incoming value. Kind 0 forwards a schedule and a time to the up-next delegate. Kind 1 forwards a
 * service transaction and an access context to the updater. Any other kind reduces the subtitles
 * state with a bound cue.
 */
package com.fentatia.player.delegates

import com.fentatia.player.event.Schedule
import com.evtetec.dmp.PlaybackSessionEvent
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.DefaultAccessContextUpdater
import com.jalnovo.sdk.token.AccessContext
import com.solrotix.disney.media.player.features.subtitles.SubtitlesState
import com.solrotix.disney.media.player.features.subtitles.SubtitlesViewModel
import kotlin.jvm.functions.Function1

/** Shared function object with two bound values; [kind] selects the action. */
class SubtitleCueReduceDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> UpNextTimeDelegate.onScheduleTime(target as UpNextTimeDelegate, argument as Schedule, o as Long?)
            1 -> DefaultAccessContextUpdater.onAccessContextUpdated(
                target as DefaultAccessContextUpdater,
                argument as ServiceTransaction,
                o as AccessContext?
            )
            else -> {
                val viewModel = target as SubtitlesViewModel
                val cue = argument as PlaybackSessionEvent.CueEvent?
                val state = o as SubtitlesState
                // The hidden flag is read when the reduction runs, not when the dispatcher is
                // built. While hidden, the cue is cleared even if one was bound, so a hidden view
                // model with a non-null cue still yields cue = null.
                if (!viewModel.isHidden) {
                    state.copy(cue = cue)
                } else {
                    state.copy(cue = null)
                }
            }
        }
    }
}
