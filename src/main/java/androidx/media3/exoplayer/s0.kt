/*
 * Serves either as a listener event reporting play-when-ready together with its change reason, or
 * as a mapper picked by kind.
 */
package androidx.media3.exoplayer

import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import io.reactivex.SingleSource

class s0(
    val target: Any,
    // Selects the branch taken by apply.
    val kind: Int,
) : ListenerSet.Event<Any>, io.reactivex.functions.Function<Any, Any> {
    /**
     * Kinds 1 to 3 call static helpers with differently typed targets, and any other kind invokes
     * target and needs a SingleSource.
     */
    override fun apply(o: Any): Any = when (kind) {
        1 -> com.fentatia.player.PlayerEvents.transformEvent(target as com.fentatia.player.PlayerFunction, o)
        2 -> com.evtetec.mydisney.OneIdService.mapResponse(target as com.fentatia.player.delegates.buffer.BufferMapperFunction, o)
        3 -> com.evtetec.prism.cards.ui.RegularInlineBinder.mapInline(target as com.evtetec.dmp.sgai.SingleSourceFunction, o)
        else -> (target as com.evtetec.dmp.sgai.SingleSourceFunction).invoke(o) as SingleSource<*>
    }

    /**
     * Smart casting lets both values come from one PlaybackInfo, so the reason always matches the
     * flag reported.
     */
    override fun invoke(o: Any) = (o as Player.Listener)
        .onPlayWhenReadyChanged((target as PlaybackInfo).playWhenReady, target.playWhenReadyChangeReason)
}
