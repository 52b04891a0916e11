/*
 * Selects one of seven actions by kind, pairing the bound target with the incoming value. Most
 * kinds forward to static handlers for ad QoE, load URI matching, component resolution, telemetry
 * buffering and fantasy init errors. Kind 4 copies a debug state with the bound session state.
 * Kind 5 opens a link URL by launching a task in the web view helper's coroutine scope.
 */
package com.fentatia.player.delegates

import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist
import androidx.media3.exoplayer.source.LoadEventInfo
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.media3.listeners.MediaSourceListener
import com.evtetec.pinwheel.resolveComponent
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentData
import com.jalnovo.sdk.internal.telemetry.DustEventBuffer
import com.jalnovo.sdk.internal.telemetry.TelemetryResponse
import com.solrotix.disney.media.player.features.debug.DebugState
import com.solrotix.espnwebview.view.EspnWebViewHelper
import com.solrotix.espnwebview.view.OpenLinkTask
import com.solrotix.fantasy.application.FantasyApplicationViewModel
import com.solrotix.linklanguage.LinkLanguageResult
import kotlinx.coroutines.launch
import kotlin.Unit
import kotlin.jvm.functions.Function1

/** Shared function object; [kind] selects which bound action runs against [target]. */
class MediaSourceFantasyDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> AdQoEDelegate.onAudioFormatChanged(target as AdQoEDelegate, o as Boolean)
            1 -> MediaSourceListener.matchesLoadUri(target as LoadEventInfo, o as HlsMultivariantPlaylist.b?)
            2 -> resolveComponent(target as ComponentCatalog, o as ComponentData?)
            3 -> DustEventBuffer.onTelemetryResponse(target as DustEventBuffer, o as TelemetryResponse?)
            4 -> {
                val sessionState = target as PlaybackSessionState
                (o as DebugState).copy(sessionState = sessionState)
            }
            5 -> {
                val webView = target as EspnWebViewHelper
                // A null link result fails here with a NullPointerException, before the type
                // check.
                val result = (o as LinkLanguageResult?)!!
                // Only a Url result is handled. Any other subtype raises
                // NoWhenBranchMatchedException, as an exhaustive when would.
                if (result !is LinkLanguageResult.Url) {
                    throw NoWhenBranchMatchedException()
                }
                val url = result.url
                // launch returns without waiting, and the link opens later when OpenLinkTask runs
                // in the helper's scope, so this branch cannot report the outcome.
                webView.scope.launch(block = OpenLinkTask(webView, url, null))
                // Unit is returned explicitly, so the branch yields Unit rather than the Job from
                // launch.
                Unit
            }
            else -> FantasyApplicationViewModel.handleInitError(target as FantasyApplicationViewModel, o as Throwable)
        }
    }
}
