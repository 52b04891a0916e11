package com.jalnovo.sdk.internal.graphql

import com.jalnovo.sdk.internal.token.AccessContextUpdater
import javax.inject.Inject

/**
 * Holds an access-context updater, the blocking manager and the extension handler; it declares no
 * members of its own.
 */
internal class DefaultGraphQlManager @Inject constructor(
    private val accessContextUpdater: AccessContextUpdater,
    private val blockingGraphQlManager: GraphQlManagerBlocking,
    private val gqlSDKExtensionHandler: GraphQlSDKExtensionHandler
): GraphQlManager {
}
