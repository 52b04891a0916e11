/*
 * Acts as both an RxJava Predicate and an RxJava Function over one wrapped Function1. apply picks
 * a mapping by caseIndex. test ignores caseIndex and always delegates to
 * PlaybackSessionDelegate.matches.
 */
package com.fentatia.player.delegates

import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeConnectionManager
import com.jalnovo.sdk.internal.eventedge.EventEdgeMapper
import com.melrolio.fantasyservice.cuentoconfig.model.SplashSponsorship
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import kotlin.jvm.functions.Function1

class PredicateFunction(@JvmField val function: Function1<*, *>, @JvmField val caseIndex: Int) : Predicate<Any?>, Function<Any?, Any?> {
    override fun apply(p0: Any?): Any {
        return when (caseIndex) {
            1 -> DefaultEventEdgeConnectionManager.applyMapper(function as EventEdgeMapper, p0)
            else -> (function as androidx.compose.animation.core.j3).invoke(p0) as SplashSponsorship
        }
    }

    override fun test(p0: Any?): Boolean = PlaybackSessionDelegate.matches(function as androidx.compose.animation.core.j3, p0)
}
