package com.jalnovo.sdk.internal.token

import com.fentatia.player.delegates.SubtitleCueReduceDispatcher
import com.jalnovo.sdk.internal.media.drm.DrmCallback

import io.reactivex.functions.Function

import kotlin.jvm.functions.Function1

/**
 * Wraps kotlin Function1 interface so methods that require the transformation are satisfied
 */
@Suppress("UNCHECKED_CAST")
internal class IndexedFunction<T, R>(@JvmField val function: Function1<T, R>, @JvmField val kind: Int) : Function<T, R> {

    // kind selects how the wrapped function is applied
    override fun apply(t: T): R {
        // When kind is 0, the function goes through applyDispatcher. Any other value calls it
        // directly and treats the result as a Map.
        return when(kind) {
            0 -> DefaultAccessContextUpdater.applyDispatcher(function as SubtitleCueReduceDispatcher, t) as R
            else -> (function as DrmCallback).invoke(t) as Map<*, *> as R
        }
    }
}
