package com.jalnovo.sdk.internal.media.qoe

import com.fentatia.player.delegates.debug.DebugResultMapper
import com.fentatia.player.delegates.debug.DispatchMapper
import com.evtetec.dmp.media3.ads.AdBiFunction
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to RxJava's [Function] and [BiFunction]; [kind] selects how the
 * single-argument [apply] uses [delegate].
 */
internal class DelegatingFunction(val delegate: kotlin.Function<*>, val kind: Int) : Function<Any, Any>, BiFunction<Any, Any, Any> {
    override fun apply(t: Any): Any {
        // Kind 0 routes through the dispatcher's mapper; any other value casts delegate to
        // DebugResultMapper, so a mismatched delegate throws ClassCastException.
        return when (kind) {
            0 -> DefaultHeartbeatEventDispatcher.applyMapper(delegate as DispatchMapper, t)
            else -> (delegate as DebugResultMapper).invoke(t)
        }
    }

    /**
     * The two-argument form ignores kind and always expects an AdBiFunction delegate.
     */
    override fun apply(t: Any, u: Any): Any {
        return (delegate as AdBiFunction).invoke(t, u)
    }
}
