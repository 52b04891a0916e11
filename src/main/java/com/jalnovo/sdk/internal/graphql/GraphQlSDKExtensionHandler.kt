/*
 * Applies the SDK extension block from a GraphQL response to local state: it saves any device
 * grant to storage, hands any token to a caller-supplied updater, sets the session and records the
 * server date. Every method is synchronized on the handler, so these updates from concurrent
 * responses never interleave.
 */
package com.jalnovo.sdk.internal.graphql

import com.jalnovo.sdk.content.GraphQlSDKExtension
import com.jalnovo.sdk.content.GraphQlToken
import com.jalnovo.sdk.internal.core.Storage
import com.jalnovo.sdk.internal.device.DeviceGrant
import com.jalnovo.sdk.internal.device.saveDeviceGrant
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.session.SessionInfoUpdater
import com.jalnovo.sdk.token.AccessContext
import javax.inject.Inject

class GraphQlSDKExtensionHandler @Inject constructor(
    private val storage: Storage,
    private val sessionInfoUpdater: SessionInfoUpdater,
) {

    @Synchronized
    fun handleExtension(
        transaction: ServiceTransaction,
        sdkExtension: GraphQlSDKExtension?,
        region: String?,
        updaterAction: (transaction: ServiceTransaction, token: GraphQlToken, region: String?) -> AccessContext,
        date: String? = null,
    ) {
        // The order is grant, access context, session, server date, then session id registration.
        // A null extension still passes the date on and registers null ids.
        storeDeviceGrant(sdkExtension)
        storeAccessContext(transaction, sdkExtension, region, updaterAction)
        storeSession(transaction, sdkExtension)
        storeServerDate(date)
        sessionInfoUpdater.registerSessionId(sdkExtension?.session?.sessionId, sdkExtension?.token?.accessToken)
    }

    @Synchronized
    fun storeAccessContext(
        transaction: ServiceTransaction,
        sdkExtension: GraphQlSDKExtension?,
        region: String?,
        updaterAction: (transaction: ServiceTransaction, token: GraphQlToken, region: String?) -> AccessContext,
    ): AccessContext? {
        // When the extension or its token is null, this returns null without calling the updater;
        // otherwise it returns whatever AccessContext the updater builds.
        return sdkExtension?.token?.let {
            updaterAction(transaction, it, region)
        }
    }

    @Synchronized
    fun storeDeviceGrant(sdkExtension: GraphQlSDKExtension?): DeviceGrant? {
        // Returns the saved grant, or null when no device grant is present.
        return sdkExtension?.grant?.device?.let {
            storage.saveDeviceGrant(it)
            it
        }
    }

    @Synchronized
    fun storeServerDate(
        serverDate: String?,
    ) {
        sessionInfoUpdater.saveServerDate(serverDate)
    }

    @Synchronized
    fun storeSession(
        transaction: ServiceTransaction,
        sdkExtension: GraphQlSDKExtension?,
    ) {
        sdkExtension?.session?.let {
            // The session is stored only when the same extension also carries a token; without a
            // session, nothing is set.
            sessionInfoUpdater.setSession(
                transaction = transaction,
                session = it,
                featureFlags = sdkExtension.featureFlags,
                storeSession = sdkExtension.token != null
            )
        }
    }
}
