/*
 * Supplies the session token, preferring a fixed override and otherwise fetching it from the SDK
 * session API.
 */
package com.evtetec.dmp.media3.sdk

import com.evtetec.dmp.internal.sdk.suspendSessionToken
import com.jalnovo.sdk.session.SessionApi
import javax.inject.Provider
import kotlinx.coroutines.runBlocking

class SdkSessionTokenProvider(
    private val sessionApi: SessionApi,
    private val overrideSessionToken: String?
) : Provider<String> {

    override fun get(): String {
        // Without an override, `runBlocking` blocks the calling thread until the suspending fetch
        // returns or throws.
        return overrideSessionToken ?: runBlocking { sessionApi.suspendSessionToken() }
    }
}
