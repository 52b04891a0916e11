/*
 * Dispatches one untyped argument by kind to a ticker delegate, a key-forwarding player, a
 * playlist result factory or a minor consent override, each bound as the target. Any other kind
 * ignores the argument, calls the bound zero-argument function and returns its result.
 */
package com.fentatia.player.delegates

import com.fentatia.player.media.KeyForwardingPlayer
import com.evtetec.mediaplayer.playlist.view.MediaPlaylistIntent
import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistResultFactory
import com.solrotix.fantasy.application.privacy.FantasyMinorConsentOverride
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/** Shared function object; [kind] selects which bound action runs against [target]. */
class PlaylistKeyForwardDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> TickerDelegate.onTickEvent(target as TickerDelegate, o as Long)
            1 -> KeyForwardingPlayer.updateContentAdvisoryVisible(target as KeyForwardingPlayer, o as Boolean)
            // The selected index may be null, and it is passed on unchanged together with the
            // video-selected intent.
            2 -> MediaPlaylistResultFactory.videoSelectedObservable(
                target as MediaPlaylistIntent.VideoSelected,
                o as Int?
            )
            3 -> FantasyMinorConsentOverride.mapEnabledToSingle(target as FantasyMinorConsentOverride, o as Boolean)
            else -> {
                // The incoming value is dropped, so this branch adapts a Function0 to a
                // one-argument callback.
                val action = target as Function0<*>
                action.invoke()
            }
        }
    }
}
