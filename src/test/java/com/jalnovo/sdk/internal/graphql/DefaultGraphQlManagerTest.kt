/*
 * Checks that DefaultGraphQlManager.query hands the token found in a response's SDK extension to
 * AccessContextUpdater.update. The blocking manager returns a prepared ResponseWithRegionAndDate
 * whose extensions carry the token, with region EU. The updater records each token passed to
 * update, and its other methods call error. The extension handler is built from stubs whose
 * methods return null.
 */
package com.jalnovo.sdk.internal.graphql

import com.jalvivik.core.networking.Link
import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.content.GraphQlExtensions
import com.jalnovo.sdk.content.GraphQlResponse
import com.jalnovo.sdk.content.GraphQlSDKExtension
import com.jalnovo.sdk.content.GraphQlToken
import com.jalnovo.sdk.internal.configuration.Services
import com.jalnovo.sdk.internal.core.Storage
import com.jalnovo.sdk.internal.service.ResponseWithRegionAndDate
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.TransactionResult
import com.jalnovo.sdk.internal.session.SessionInfoUpdater
import com.jalnovo.sdk.internal.stub
import com.jalnovo.sdk.internal.token.AccessContextUpdater
import com.jalnovo.sdk.token.AccessContext
import com.jalnovo.sdk.token.AccessTokenType
import io.reactivex.Completable
import io.reactivex.Single
import java.lang.reflect.Type
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class DefaultGraphQlManagerTest {

    @Test
    fun aTokenInTheAnswersSdkExtensionBecomesTheCurrentAccessContext() = runBlocking {
        // The token the response's SDK extension carries, which update must receive unchanged.
        val token = GraphQlToken("refreshed-token", AccessTokenType.other, "Bearer", 3600, "refresh-token")
        val updated = mutableListOf<GraphQlToken>()
        val updater = object : AccessContextUpdater {
            override fun getOrUpdate(transaction: ServiceTransaction, force: Boolean): Single<TransactionResult<AccessContext>> = error("not used")
            override fun reset(transaction: ServiceTransaction): Single<TransactionResult<AccessContext>> = error("not used")
            override fun logout(transaction: ServiceTransaction): Completable = error("not used")
            // Builds the context from the token with the given region, or an empty one for null,
            // and records the token.
            override fun update(transaction: ServiceTransaction, token: GraphQlToken, region: String?): AccessContext =
                token.toAccessContext(region.orEmpty()).also { updated += token }
        }
        val blocking = object : GraphQlManagerBlocking {
            // The body always builds a Unit response, so it is cast to whatever Response type the
            // caller asks for.
            @Suppress("UNCHECKED_CAST")
            override fun <RequestVariables, Response> queryBlocking(
                transaction: ServiceTransaction,
                request: GraphQlRequest<RequestVariables>,
                tokenMap: Map<String, String?>?,
                dustEvent: String,
                type: Type,
                deserializationConverterOverride: Converter?,
                optionalHeaders: Map<String, String?>?,
                block: (Services) -> Link,
            ) = ResponseWithRegionAndDate(
                GraphQlResponse<Unit>(extensions = GraphQlExtensions(GraphQlSDKExtension(token, null, null, null))),
                "EU",
                null
            ) as ResponseWithRegionAndDate<GraphQlResponse<Response>>
        }
        val manager = DefaultGraphQlManager(updater, blocking, GraphQlSDKExtensionHandler(stub<Storage>(), stub<SessionInfoUpdater>()))

        // The link block calls error, so it would fail the test if it were run.
        manager.query<Unit, Unit>(stub(), stub(), null, "query", Unit::class.java, null, null) { error("not used") }

        // Exactly one update, with the same token.
        assertEquals(listOf(token), updated)
    }
}
