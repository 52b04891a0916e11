/*
 * Gives coroutine callers a suspending query over the blocking manager. The extension handler can
 * push token updates into the access context through the supplied callback. The query and the
 * extension handling both run inside the one withContext block, so both happen off the caller's
 * thread and finish before the result is returned.
 */
package com.jalnovo.sdk.internal.graphql

import com.jalvivik.core.networking.Link
import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.content.GraphQlResponse
import com.jalnovo.sdk.internal.configuration.Services
import com.jalnovo.sdk.internal.service.ResponseWithRegionAndDate
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessContextUpdater
import java.lang.reflect.Type
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds an access-context updater, the blocking manager and the extension handler; a query runs the
 * blocking manager's on the IO dispatcher and hands the answer's SDK extension to the handler.
 */
internal class DefaultGraphQlManager @Inject constructor(
    private val accessContextUpdater: AccessContextUpdater,
    private val blockingGraphQlManager: GraphQlManagerBlocking,
    private val gqlSDKExtensionHandler: GraphQlSDKExtensionHandler
): GraphQlManager {
    /**
     * Every parameter passes straight through to the blocking manager, so the services lambda
     * alone decides which Link is used.
     */
    override suspend fun <RequestVariables, Response> query(
        transaction: ServiceTransaction,
        request: GraphQlRequest<RequestVariables>,
        tokenMap: Map<String, String?>?,
        dustEvent: String,
        type: Type,
        deserializationConverterOverride: Converter?,
        optionalHeaders: Map<String, String?>?,
        services: (Services) -> Link,
    ): ResponseWithRegionAndDate<GraphQlResponse<Response>> = withContext(Dispatchers.IO) {
        // also hands the response back unchanged; if queryBlocking throws, the extension handler
        // is never reached and the exception leaves withContext as is.
        blockingGraphQlManager.queryBlocking<RequestVariables, Response>(
            transaction, request, tokenMap, dustEvent, type, deserializationConverterOverride, optionalHeaders, services
        ).also { response ->
            gqlSDKExtensionHandler.handleExtension(transaction, response.response.extensions.sdk, response.region, { tokenTransaction, token, region ->
                accessContextUpdater.update(tokenTransaction, token, region)
            }, response.date)
        }
    }
}
