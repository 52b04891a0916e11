/*
 * Declares the internal contract for fetching and for resetting a device grant, each returning a
 * nullable GrantTokenPair.
 */
package com.jalnovo.sdk.internal.device

import com.jalnovo.sdk.content.GraphQlToken
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.token.AccessContext

/**
 * Both methods take the same updater callback, which maps a transaction and two optional tokens to
 * an AccessContext.
 */
internal interface DeviceManager {
    /**
     * Get the device grant.
     */
    fun getDeviceGrant(
        parentTransaction: ServiceTransaction,
        updaterAction: (
            transaction: ServiceTransaction,
            graphQLToken: GraphQlToken?,
            serviceToken: String?,
        ) -> AccessContext,
    ): GrantTokenPair?

    fun resetDeviceGrant(
        parentTransaction: ServiceTransaction,
        updaterAction: (
            transaction: ServiceTransaction,
            graphQLToken: GraphQlToken?,
            serviceToken: String?,
        ) -> AccessContext,
    ): GrantTokenPair?
}
