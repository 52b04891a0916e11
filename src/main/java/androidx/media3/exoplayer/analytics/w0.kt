/*
 * Serves either as a listener event signalling a seek start, or as a mapper from a value to a
 * SingleSource through target.
 */
package androidx.media3.exoplayer.analytics

import androidx.media3.common.util.ListenerSet
import io.reactivex.SingleSource

class w0(
    val target: Any,
) : ListenerSet.Event<Any>, io.reactivex.functions.Function<Any, Any> {
    /**
     * A result that is not a SingleSource throws ClassCastException.
     */
    override fun apply(o: Any): Any =
        (target as com.fentatia.player.delegates.seekbar.SeekBarSingleFunction).invoke(o) as SingleSource<*>

    override fun invoke(o: Any) =
        (o as AnalyticsListener).onSeekStarted(target as AnalyticsListener.EventTime)
}
