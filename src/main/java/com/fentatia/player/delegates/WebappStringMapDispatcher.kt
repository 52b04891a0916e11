/*
 * Adapts bound Kotlin functions to an RxJava Function. Kind 0 maps a QoE event and kind 1 maps a
 * profile update, both through a QoEProfileDispatcher target. Any other kind applies a web app
 * string mapper.
 */
package com.fentatia.player.delegates

import com.evtetec.marketingprivacy.profile.ProfileUpdateProviderDs
import com.evtetec.webapp.core.WebAppStringMapper
import io.reactivex.functions.Function
import kotlin.jvm.functions.Function1

/** Adapts Kotlin functions to an RxJava [Function]; [kind] selects the mapping. */
class WebappStringMapDispatcher(
    @JvmField val target: Function1<*, *>?,
    @JvmField val kind: Int
) : Function<Any, Any> {

    override fun apply(o: Any): Any {
        return when (kind) {
            0 -> QoEDelegate.mapQoEEvent(target as QoEProfileDispatcher, o)
            1 -> ProfileUpdateProviderDs.mapProfileUpdate(target as QoEProfileDispatcher, o)
            else -> {
                val mapper = target as WebAppStringMapper
                // The cast to a non-null String throws if the mapper returns null or a value that
                // is not a string, so apply never returns null.
                mapper.invoke(o) as String
            }
        }
    }
}
