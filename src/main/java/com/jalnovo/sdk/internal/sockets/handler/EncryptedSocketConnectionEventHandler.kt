/*
 * Pairs the client with a regional service over HTTPS and then builds the encrypted websocket
 * upgrade request, keeping the pairing result for later socket traffic. composeConnectionSingle
 * posts a PairingRequest to the pairing endpoint for the chosen region and stores the returned
 * PairingResponse in socketAuth. It then resolves the paired socket endpoint for that same region
 * and turns it into a GET upgrade request. composeAuthenticationMessageSingle, encryptMessage and
 * decryptMessage all read socketAuth, so each of them fails or returns null until a connection
 * single has succeeded.
 */
package com.jalnovo.sdk.internal.sockets.handler

import com.jalvivik.core.networking.Headers
import com.jalvivik.core.networking.Link
import com.jalvivik.core.networking.Request
import com.jalvivik.core.networking.createGetRequest
import com.jalvivik.core.networking.createPostRequest
import com.jalvivik.core.networking.handlers.ResponseHandler
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration
import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider
import com.jalnovo.sdk.internal.configuration.SocketProtocol
import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.noOpResponseHandler
import com.jalnovo.sdk.internal.service.responseTransformer
import com.jalnovo.sdk.internal.service.responseTransformerWithErrorCode
import com.jalnovo.sdk.internal.service.toSingle
import com.jalnovo.sdk.internal.sockets.MessageCrypto
import com.jalnovo.sdk.internal.sockets.error.PairingVerificationError
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.service.InvalidStateException
import com.jalnovo.sdk.session.RenewSessionTransformers
import com.jalnovo.sdk.session.SessionInfoExtension
import com.jalnovo.sdk.sockets.PairingRequest
import com.jalnovo.sdk.sockets.PairingRequestApplication
import com.jalnovo.sdk.sockets.PairingRequestDevice
import com.jalnovo.sdk.sockets.PairingResponse
import com.jalnovo.sdk.sockets.PairingServerChallenge
import com.jalnovo.sdk.sockets.PairingServerChallengeClientResponse
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

import java.util.UUID

import javax.inject.Inject
import javax.inject.Provider

import kotlin.Pair
import kotlin.Unit

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Response

import okio.ByteString

internal class EncryptedSocketConnectionEventHandler @Inject constructor (
    private val bootstrapConfiguration: BootstrapConfiguration,
    private val configurationProvider: RxConfigurationProvider,
    private val accessTokenProvider: AccessTokenProvider,
    private val sessionInfoProvider: Provider<SessionInfoExtension>,
    private val converters: ConverterProvider,
    private val messageCrypto: MessageCrypto,
    private val renewSessionTransformers: RenewSessionTransformers
) : SocketConnectionEventHandler {

    /**
     * Written only by composeConnectionSingle, after a pairing response arrives and before the
     * socket link is resolved. Each later pairing replaces it, and the challenge, encrypt and
     * decrypt paths always use the latest value.
     */
    private var socketAuth: PairingResponse? = null

    /**
     * Returns the serialized challenge reply together with an access token. A null challenge
     * errors with pairing.verification.missing. A missing pairing, or one whose verification
     * differs from the challenge's, errors with pairing.verification.failed before any session or
     * token is requested.
     */
    override fun composeAuthenticationMessageSingle(transaction: ServiceTransaction, challenge: PairingServerChallenge?): Single<Pair<String, String>> {
        return challenge?.let { serverChallenge ->
            socketAuth?.pairing?.verification?.takeIf {
                it == serverChallenge.verification
            }?.let {
                // The session and the access token are fetched together, and the reply is built
                // only when both succeed; an error from either ends the single with that error.
                Singles.zip(
                    sessionInfoProvider.get().getSession(transaction),
                    accessTokenProvider.getAccessToken(transaction)
                ).flatMap { pair ->
                    try {
                        val session = pair.first
                        val accessToken = pair.second
                        val payload = PairingServerChallengeClientResponse(serverChallenge.challengeCode)
                        // The challenge code is wrapped in an envelope with a fresh random id. The
                        // session id goes in the subject, so the reply is tied to the current
                        // session.
                        val payloadString = serializeCustomEvent(
                            MessageEnvelope(
                                payload,
                                UUID.randomUUID().toString(),
                                "urn:dss:event:edge:sdk:pairingClientChallenge",
                                "https://schema-registry.example/event/edge/1.0.0/sdk/pairing-client-challenge.oas2.yaml",
                                bootstrapConfiguration.socketSource(),
                                subject = "sessionId=${session.sessionId}"
                            )
                        )
                        Single.just(
                            Pair(payloadString, accessToken)
                        )
                    } catch (exception: Throwable) {
                        // Failures while building or serializing the envelope are emitted as an
                        // error on the returned single.
                        Single.error<Pair<String, String>>(exception)
                    }
                }
            } ?: Single.error<Pair<String, String>>(PairingVerificationError("pairing.verification.failed"))
        } ?: Single.error(PairingVerificationError("pairing.verification.missing"))
    }

    /**
     * Runs in two stages: pairing over HTTPS, then building the socket request from the pairing.
     * The second stage starts only after the session-renewal transformer has let the pairing
     * result through.
     */
    override fun composeConnectionSingle(
        transaction: ServiceTransaction,
        serverRegion: String?,
        activeKey: String
    ): Single<Request<Unit, Unit>> {
        return accessTokenProvider
            .getAccessContext(transaction)
            .flatMap { context ->

                val region = serverRegion ?: context.region

                // An explicit serverRegion takes priority over the region in the access context;
                // the chosen value picks the endpoint from the pairing's regional mapping.
                configurationProvider
                    .getDynamicServiceLink(
                        transaction,
                        "error_no_region",
                        region,
                        { connectionPairing },
                        { connectionPairing.client.extras.regionalEndpointMapping }
                    )
                    .flatMap { link ->
                        val request = PairingRequest(
                            "Felix",
                            PairingRequestApplication(
                                bootstrapConfiguration.applicationId,
                                bootstrapConfiguration.applicationName,
                                bootstrapConfiguration.applicationVersion
                            ),
                            PairingRequestDevice(
                                bootstrapConfiguration.device.manufacturer,
                                bootstrapConfiguration.device.model,
                                bootstrapConfiguration.device.os,
                                bootstrapConfiguration.device.attributes.operatingSystemVersion
                            )
                        )
                        // The request body is serialized once with the identity converter, before
                        // the link is built.
                        val body = converters.moshiIdentityConverter.serialize(request)
                        // The {accessToken} placeholder in the link template is filled with the
                        // token from the same access context that supplied the default region.
                        val builder = link
                            .updateTemplates(mapOf("{accessToken}" to context.accessToken))
                            .toLinkBuilder()
                        // The pairing endpoint is called over HTTPS even when configured as a socket URL
                        if (builder.url.startsWith("wss://")) {
                            builder.url = builder.url.replace("wss:", "https:")
                        }
                        builder.build()
                            .createPostRequest<PairingResponse, Unit>(
                                transaction.client,
                                responseTransformerWithErrorCode(transaction, connectionPairingHandler(transaction)),
                                body
                            )
                            .toSingle(transaction)
                    }
                    .flatMap {
                        // The region travels with the response so that the socket endpoint lookup
                        // uses the same region as the pairing call.
                        Single.just(it to region)
                    }
            }
            .compose(renewSessionTransformers.singleRenewSession(transaction))
            .flatMap { pair ->

                val response = pair.first

                val region = pair.second

                // Stored before the socket link lookup, so the pairing stays in place even if that
                // lookup later fails.
                socketAuth = response

                configurationProvider
                    .getDynamicServiceLink(
                        transaction,
                        "error_no_region",
                        region,
                        { socket },
                        { socket.client.extras.pairedConnectionEndpointMapping }
                    )
                    .map {
                        // Each resolved socket link becomes one upgrade request built from this
                        // pairing response and the caller's activeKey.
                        buildConnectionRequest(
                            response = response,
                            transaction = transaction,
                            activeKey = activeKey,
                            link = it
                        )
                    }

            }
    }

    /**
     * Returns null while no pairing is stored; otherwise returns whatever MessageCrypto gives for
     * this pairing and message.
     */
    fun decryptMessage(message: ByteString): String? {
        return socketAuth?.let {
            messageCrypto.decryptMessage(it, message)
        }
    }

    fun encryptMessage(message: String): ByteString {
        // A local copy is needed because a mutable property cannot be smart-cast after its null
        // check. It also keeps the check and the use on the same value.
        val socketAuth = socketAuth
        val encryptedMessage = if (socketAuth != null) {
            messageCrypto.encryptMessage(socketAuth, message)
        } else {
            null
        }

        // Throws when no pairing is stored, and also when MessageCrypto returns null for a stored
        // pairing.
        return encryptedMessage ?: throw InvalidStateException.create(
            UUID.randomUUID(),
            "websocket.send.failure",
            "No PairingResponse for secure connection"
        )
    }

    /**
     * Accepts only status 201; any other status is left to the surrounding response transformer.
     */
    private fun connectionPairingHandler(transaction: ServiceTransaction) : ResponseHandler<PairingResponse> {
        return object : ResponseHandler<PairingResponse> {
            override fun canHandle(response: Response): Boolean {
                return response.code == 201
            }

            override fun handle(response: Response): PairingResponse {
                if (response.code == 201) {
                    val converter = converters.moshiIdentityConverter
                    // The body is parsed as a PairingResponse and closed by use once
                    // deserialization finishes.
                    return response.body!!.use { body ->
                        converter.deserialize<PairingResponse>(body.source(), PairingResponse::class.java)
                    } as PairingResponse
                }
                // Reached only if handle is called for a status other than 201; the error carries
                // the transaction id.
                throw InvalidStateException(transaction.id)
            }
        }
    }

    /**
     * Builds the GET upgrade request for the paired socket endpoint and attaches the pairing id
     * and the websocket handshake headers.
     */
    private fun buildConnectionRequest(
        response: PairingResponse,
        transaction: ServiceTransaction,
        activeKey: String,
        link: Link
    ) : Request<Unit, Unit> {
        val builder = link.toLinkBuilder()
        // The pairing id is sent as the id query parameter.
        builder.queryParams["id"] = response.pairing.id
        if (builder.url.startsWith("wss://")) {
            builder.url = builder.url.replace("wss:", "https://")
        }
        // The Host header uses the host of the parsed URL. If the URL does not parse, the header
        // is the literal UnknownHost.
        val host = builder.url.toHttpUrlOrNull()?.host ?: "UnknownHost"
        val headersBuilder = Headers.Builder()
        // Standard websocket upgrade headers, with protocol version 13 and the encrypted JSON
        // subprotocol. activeKey is passed through unchanged as the handshake key.
        val headerPairs = arrayOf(
            "Sec-Websocket-Key" to activeKey,
            "Host" to host,
            "Sec-WebSocket-Protocol" to SocketProtocol.ENCRYPTED_JSON.definition,
            "Accept" to "application/json",
            "Connection" to "upgrade",
            "Upgrade" to "websocket",
            "Sec-Websocket-Version" to "13"
        )
        // Each pair is written into a keyed entry, so a repeated name would keep only its last
        // value; all names in this array differ.
        for (header in headerPairs) {
            headersBuilder.headers[header.first] = header.second
        }
        val headers = Headers(headersBuilder.headers)
        // The handshake headers are merged into the headers already on the link builder.
        builder.headers.putAll(headers)
        // The upgrade response is handled by a no-op handler, so this request produces no body
        // value.
        return builder
            .build()
            .createGetRequest(
                transaction.client,
                responseTransformer(transaction, noOpResponseHandler(transaction))
            )
    }
}
