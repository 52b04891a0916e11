/*
 * Builds the two things an unencrypted socket connection needs: a JSON authentication message
 * paired with the access token, and the HTTP upgrade request for the socket endpoint. The
 * authentication path zips the session with the access token, then wraps the composed
 * authentication message in an envelope tagged with the session id. The connection path reads the
 * access context, resolves a regional socket link from configuration, and turns that link into a
 * request carrying websocket handshake headers. The whole connection chain runs through the
 * session-renewal transformer.
 */
package com.jalnovo.sdk.internal.sockets.handler

import com.jalvivik.core.networking.Headers
import com.jalvivik.core.networking.Link
import com.jalvivik.core.networking.QueryParams
import com.jalvivik.core.networking.Request
import com.jalvivik.core.networking.Response
import com.jalvivik.core.networking.createEmptyRequest
import com.jalvivik.core.networking.handlers.DefaultResponseTransformer
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration
import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider
import com.jalnovo.sdk.internal.configuration.SocketProtocol
import com.jalnovo.sdk.internal.service.DustServerPlayloadException
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.exceptionHandler
import com.jalnovo.sdk.internal.service.noOpResponseHandler
import com.jalnovo.sdk.internal.service.serverPayload
import com.jalnovo.sdk.internal.sockets.AuthenticationMessageComposer
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.orchestration.common.Session
import com.jalnovo.sdk.service.NetworkConnectionException
import com.jalnovo.sdk.session.RenewSessionTransformers
import com.jalnovo.sdk.session.SessionInfoExtension
import com.jalnovo.sdk.sockets.PairingServerChallenge
import com.jalnovo.sdk.token.AccessContext
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.rxkotlin.Singles
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Implements the socket connection fired events.
 * This class is used to handle the connection setup for sockets when nothing is encrypted.
 */
internal class UnencryptedSocketConnectionEventHandler @Inject constructor(
    private val bootstrapConfiguration: BootstrapConfiguration,
    private val configurationProvider: RxConfigurationProvider,
    private val accessTokenProvider: AccessTokenProvider,
    private val sessionInfoProvider: Provider<SessionInfoExtension>,
    private val renewSessionTransformers: RenewSessionTransformers,
    private val authenticationMessageComposer: AuthenticationMessageComposer
) : SocketConnectionEventHandler {

    override fun composeAuthenticationMessageSingle(transaction: ServiceTransaction, challenge: PairingServerChallenge?): Single<Pair<String, String>> {
        // Both sources must succeed: if either the session or the token lookup errors, the zip
        // errors and no message is built.
        return Singles.zip(
            sessionInfoProvider.get().getSession(transaction),
            accessTokenProvider.getAccessToken(transaction)
        )
            .flatMap {
                // Building runs synchronously inside flatMap, so any exception from composing or
                // serializing the message is returned as an error Single instead of a value.
                try {
                    return@flatMap buildAuthenticationMessage(it.first, it.second)
                } catch (throwable: Throwable) {
                    Single.error(throwable)
                }
            }
    }

    override fun composeConnectionSingle(
        transaction: ServiceTransaction,
        serverRegion: String?,
        activeKey: String
    ): Single<Request<Unit, Unit>> {
        // The access context is fetched first because its region is the fallback when serverRegion
        // is null. The renewal transformer is applied after both the context lookup and the link
        // resolution, so failures from either step reach it.
        return accessTokenProvider.getAccessContext(transaction)
            .flatMap { accessCtx -> resolveConnectionSingle(transaction, serverRegion, activeKey, accessCtx) }
            .compose(renewSessionTransformers.singleRenewSession(transaction))
    }

    /**
     * @param session SDK [Session] info object
     * @param accessToken Value of the current access token
     * @return the json encoded message to authenticate over sockets, paired with the access token
     */
    private fun buildAuthenticationMessage(session: Session, accessToken: String): SingleSource<Pair<String, String>> {
        val authenticationMessage = authenticationMessageComposer.getAuthenticationMessage()
        // Each call gets a fresh random UUID as the envelope id, so two messages for the same
        // session still differ. The subject carries the session id, for example "sessionId=abc".
        val json = serializeCustomEvent(
            MessageEnvelope(
                authenticationMessage,
                UUID.randomUUID().toString(),
                authenticationMessage.urn,
                authenticationMessage.schemaUrl,
                bootstrapConfiguration.socketSource(),
                subject = "sessionId=${session.sessionId}"
            )
        )
        // The serialized JSON comes first and the access token second, and callers read the pair
        // in that order.
        return Single.just(Pair(json, accessToken))
    }

    /**
     * @param region The target region
     * @param activeKey The value used for the Sec-Websocket-Key header
     * @param accessContext The current access context, whose region is used when no region is given.
     */
    private fun resolveConnectionSingle(
        transaction: ServiceTransaction,
        region: String?,
        activeKey: String,
        accessContext: AccessContext
    ): SingleSource<Request<Unit, Unit>> {

        // An explicit region wins over the access context region. The two lambdas pick the socket
        // configuration and its regional endpoint mapping, from which the link is resolved.
        return configurationProvider.getDynamicServiceLink(
            transaction,
            "error_no_region",
            region ?: accessContext.region,
            { socket },
            { socket.client.extras.regionalEndpointMapping }
        ).map { link ->
            buildSocketRequest(transaction, activeKey, link)
        }
    }

    private fun buildSocketRequest(transaction: ServiceTransaction, activeKey: String, link: Link): Request<Unit, Unit> {
        val builder = link.toLinkBuilder()
        val headers = link.headers
        // The SDK client headers are also sent as query params
        val interestedHeaders = headers.filterKeys {
            // Only these three header names are copied, and matching uses exact string equality,
            // so a header spelled with different letter case is not forwarded.
            it in listOf("X-BAMSDK-Client-ID", "X-BAMSDK-Platform", "X-BAMSDK-Version")
        }

        builder.queryParams.putAll(QueryParams(interestedHeaders))

        // Convert scheme to https for OkHttp
        if (builder.url.startsWith("wss://")) {
            builder.url = builder.url.replace("wss:", "https://")
        }
        // If the URL cannot be parsed, the Host header falls back to "UnknownHost" rather than
        // failing the request.
        val host = builder.url.toHttpUrlOrNull()?.host ?: "UnknownHost"
        val socketHeaders = Headers.Builder().apply {
            listOf(
                "Sec-Websocket-Key" to activeKey,
                "Host" to host,
                "Sec-WebSocket-Protocol" to SocketProtocol.JSON.definition,
                "Accept" to "application/json",
                "Connection" to "upgrade",
                "Upgrade" to "websocket",
                "Sec-Websocket-Version" to "13"
            ).forEach {
                // Headers are set by key, so each name here appears once. The seven names are
                // distinct.
                this.headers[it.first] = it.second
            }
        }.let { Headers(it.headers) }
        // The handshake headers are added to the headers the link already carried.
        builder.headers.putAll(socketHeaders)

        // There is a single handler. A response it accepts becomes a Response, and any other
        // response goes to the exception path below.
        val responseHandlers = arrayOf(noOpResponseHandler(transaction))
        // Transport-level failures skip the handlers and are wrapped in NetworkConnectionException
        // together with the transaction id.
        return createEmptyRequest(
            builder.build(),
            transaction.client,
            DefaultResponseTransformer(
                { response ->
                    responseHandlers.firstOrNull { it.canHandle(response) }?.let {
                        Response(response, it.handle(response))
                    } ?: run {
                        // The server payload is attached as a suppressed exception, so the thrown
                        // error keeps the response body details for whoever catches it.
                        val throwable = exceptionHandler(transaction).handle(response)
                        throwable.addSuppressed(DustServerPlayloadException(response.serverPayload()))
                        throw throwable
                    }
                },
                { throwable, _ -> throw NetworkConnectionException(transaction.id, cause = throwable) }
            )
        )
    }
}
