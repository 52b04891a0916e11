/*
 * Serves either as a listener event reporting a DRM session release for the stored event time, or
 * as a mapper chosen by kind.
 */
package androidx.media3.exoplayer.analytics

import androidx.media3.common.util.ListenerSet
import com.melrolio.fantasyservice.cuentoconfig.model.AgeVerificationConfig

class h1(
    val target: Any,
    // Selects the branch taken by apply.
    val kind: Int,
) : ListenerSet.Event<Any>, io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        // Only kind 1 uses the connection mapper; any other kind invokes target as c3 and casts
        // the result to AgeVerificationConfig, throwing if it is anything else.
        1 -> com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeConnectionManager.mapConnection(target as com.evtetec.mydisney.viewmodel.ViewModelFunction, o)
        else -> (target as androidx.compose.animation.core.c3).invoke(o) as AgeVerificationConfig
    }

    override fun invoke(o: Any) =
        (o as AnalyticsListener).onDrmSessionReleased(target as AnalyticsListener.EventTime)
}
