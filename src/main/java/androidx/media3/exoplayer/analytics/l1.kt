/*
 * Serves either as a listener event announcing player release for the stored event time, or as a
 * mapper picked by kind.
 */
package androidx.media3.exoplayer.analytics

import androidx.media3.common.util.ListenerSet

class l1(
    val target: Any,
    // Selects the branch taken by apply.
    val kind: Int,
) : ListenerSet.Event<Any>, io.reactivex.functions.Function<Any, Any> {
    /**
     * Kinds 1 and 2 route to the event-edge and socket mappers; every other kind invokes target as
     * g3 and requires a Boolean result.
     */
    override fun apply(o: Any): Any = when (kind) {
        1 -> com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeConnectionManager.mapEventEdge(target as com.fentatia.player.ads.AdEventFunction, o)
        2 -> com.jalnovo.sdk.internal.sockets.DefaultSocketClient.mapSocketMessage(target as com.jalnovo.sdk.internal.sockets.SocketFunction, o)
        else -> (target as androidx.compose.animation.core.g3).invoke(o) as Boolean
    }

    override fun invoke(o: Any) =
        (o as AnalyticsListener).onPlayerReleased(target as AnalyticsListener.EventTime)
}
