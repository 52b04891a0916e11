/*
 * Declares the one Rx tracking call that the Rx plugin registers.
 */
package com.jalnovo.sdk.useractivity.rx

import com.jalnovo.sdk.plugin.PluginApi
import com.jalnovo.sdk.useractivity.UserActivityEvent
import com.jalnovo.sdk.useractivity.UserActivityEventCategory
import io.reactivex.Completable

/**
 * The Rx form of the coroutine [com.jalnovo.sdk.useractivity.UserActivityApi].
 */
interface UserActivityApi : PluginApi {
    /**
     * Has no batch counterpart to the coroutine trackEvents, so several events need several
     * Completables.
     */
    fun trackEvent(event: UserActivityEvent, parameters: Map<String, Any>, eventCategory: UserActivityEventCategory): Completable
}
