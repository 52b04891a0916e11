/*
 * Lets one stored function serve as an RxJava Function or BiFunction, with the constructor's kind
 * choosing the single-argument branch; a cast throws at call time if kind and function type
 * disagree.
 */
package com.fentatia.player

import com.evtetec.util.SimpleOptional
import com.jalnovo.sdk.internal.token.DefaultRefreshAccessContextHelper
import com.jalnovo.sdk.internal.token.RefreshAccessContextFunction
import com.solrotix.fantasygames.notifications.builder.ExpandedViewSelector
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

internal class BiFunctionAdapter(private val function: kotlin.Function<*>, private val kind: Int) : Function<Any, Any>, BiFunction<Any, Any, SimpleOptional> {
    override fun apply(p0: Any): Any {
        return when (kind) {
            0 -> PlayerEvents.audioFormatMapper(function as TrackOrViewMapper, p0)
            else -> DefaultRefreshAccessContextHelper.applyRefreshFunction(function as RefreshAccessContextFunction, p0)
        }
    }

    override fun apply(p0: Any, p1: Any): SimpleOptional {
        // Ignores kind; the result must be a SimpleOptional or the cast throws.
        return (function as ExpandedViewSelector).invoke(p0, p1) as SimpleOptional
    }
}
