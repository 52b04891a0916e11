/*
 * Builds and sends the token-exchange HTTP request and turns the reply into an
 * AccessContextBuilder. exchange wraps exchangeBlocking in a Single. exchangeBlocking reads
 * configuration, builds a form body for the request variant, resolves location, fills the exchange
 * link's templates from tokenMap and checks its SDK headers, then executes the request. The
 * transformer tries the 2xx handler and then the 400 handler; any other status goes to the shared
 * exceptionHandler with the server payload attached, and transport failures become
 * NetworkConnectionException.
 */
package com.jalnovo.sdk.internal.token

import com.jalvivik.core.networking.Link
import com.jalvivik.core.networking.converters.Converter
import com.jalvivik.core.networking.createRequest
import com.jalvivik.core.networking.handlers.DefaultResponseTransformer
import com.jalvivik.core.networking.handlers.ResponseHandler
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.configuration.TOKEN_EXCHANGE
import com.jalnovo.sdk.internal.location.LocationResolver
import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.internal.service.DustServerPlayloadException
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.executeBlocking
import com.jalnovo.sdk.internal.service.serverPayload
import com.jalnovo.sdk.internal.service.exceptionHandler
import com.jalnovo.sdk.internal.telemetry.dust.Dust
import com.jalnovo.sdk.service.BadRequestException
import com.jalnovo.sdk.service.NetworkConnectionException
import com.jalnovo.sdk.service.ServiceError
import com.jalnovo.sdk.service.ServiceException
import com.jalnovo.sdk.service.UnauthorizedException
import io.reactivex.Single
import java.util.Collections.singletonList
import java.util.UUID
import javax.inject.Inject
import okhttp3.FormBody
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Holds no state of its own beyond the three injected collaborators; handlers and the transformer
 * are built fresh on each exchange.
 */
internal class DefaultTokenClient @Inject constructor(
        private val configurationProvider: ConfigurationProvider,
        private val locationResolver: LocationResolver,
        private val converters: ConverterProvider
) : TokenClient {

    /**
     * Claims any successful (2xx) reply, deserializes the body into an AccessContextBuilder with
     * the given converter, then sets the region from a response header.
     */
    private fun accessContextHandler(converter: Converter): ResponseHandler<AccessContextBuilder> {
        return object: ResponseHandler<AccessContextBuilder> {
            override fun canHandle(response: Response): Boolean {
                return response.isSuccessful
            }

            override fun handle(response: Response): AccessContextBuilder {
                // use closes the body once deserialized; the !! assumes a successful reply always
                // carries a body and throws otherwise.
                val builder: AccessContextBuilder = response.body.use { body: ResponseBody? ->
                    converter.deserialize(body!!.source(), AccessContextBuilder::class.java)
                }
                // Overwrites any region the JSON body supplied, with null when the header is
                // absent.
                builder.region = response.header("x-fentatia-region")

                return builder
            }

        }
    }

    /**
     * Claims only HTTP 400 and maps the error body to an exception; handle always throws, so the
     * declared Void is never returned.
     */
    private fun errorResponseHandler(transaction: ServiceTransaction): ResponseHandler<Void> {
        return object: ResponseHandler<Void> {
            override fun canHandle(response: Response): Boolean {
                return response.code == 400
            }

            override fun handle(response: Response): Void {
                // use closes the response even though handle leaves by throwing.
                response.use { response ->
                    val message = response.body?.string()
                    // The body text is parsed with the identity converter; if that yields null,
                    // the run branch takes over with a generic error.
                    throw converters.moshiIdentityConverter.deserialize<TokenExchangeErrorResponse?>(message, TokenExchangeErrorResponse::class.java)?.let { errorResponse ->
                        if (errorResponse.isTokenExpired()) {
                            // For example
                            // {"error":"invalid_grant","error_description":"expired-token"}
                            // becomes UnauthorizedException, letting callers treat it as expired
                            // credentials.
                            UnauthorizedException(transaction.id, singletonList(ServiceError(errorResponse.error, errorResponse.error_description)))
                        } else if (errorResponse.isInvalid()) {
                            // The "invalid-token" case and every other parsed 400 body both give
                            // BadRequestException carrying the server's error and description.
                            BadRequestException(transaction.id, singletonList(ServiceError(errorResponse.error, errorResponse.error_description)))
                        } else {
                            BadRequestException(transaction.id, singletonList(ServiceError(errorResponse.error, errorResponse.error_description)))
                            }
                    } ?: run {
                        // Fallback error code "error" with the raw body as its description, which
                        // is null when the response has no body.
                        BadRequestException(transaction.id, singletonList(ServiceError("error", message)))
                    }
                }

            }

        }
    }

    /**
     * Throws before any network call when either SDK header is missing; otherwise returns the link
     * unchanged. The exception uses code 999 and a fresh random UUID, since no transaction is
     * available here.
     */
    private fun validateCommonHeaders(link: Link): Link = if (!link.headers.containsKey("X-BAMSDK-Version") || !link.headers.containsKey("X-BAMSDK-Platform")) {
        throw ServiceException.create(999, UUID.randomUUID(), singletonList(MissingCommonHeadersErrorReason("missing.common.headers",
                "Missing common headers on token exchange request. Please contact Android SDK support.")))
    } else {
        link
    }

    override fun exchange(transaction: ServiceTransaction, request: TokenExchangeRequest, tokenMap: Map<String, String?>): Single<AccessContextBuilder> {
        // Deferred: nothing runs until subscription, each subscription runs a new exchange, and
        // anything thrown surfaces as onError.
        return Single.fromCallable { exchangeBlocking(transaction, request, tokenMap) }
    }

    fun exchangeBlocking(transaction: ServiceTransaction, request: TokenExchangeRequest, tokenMap: Map<String, String?>): AccessContextBuilder {
        // Blocks on configuration, location and the HTTP call, so it belongs on a background
        // thread.
        val config = configurationProvider.getConfigurationBlocking(transaction)

        // A blank value counts as absent, so "  " falls back to request.platform; a non-blank
        // configured value overrides the request's platform in every variant.
        val platformId = config.commonValues.get("platformId")?.let { if (it.isNotBlank()) it else null }

        // Exhaustive over the three request variants; each branch yields an unbuilt
        // FormBody.Builder.
        val requestBody = when (request) {
            is TokenExchangeRequest.TokenExchange -> {
                 FormBody.Builder().apply {
                    add("grant_type", request.grantType)
                    add("subject_token", request.subjectToken)
                    add("subject_token_type", request.subjectTokenType)
                    add("platform", platformId ?: request.platform)
                }
            }
            is TokenExchangeRequest.Refresh -> {
                 FormBody.Builder().apply {
                    // A Refresh field without a value is left out of the form.
                    request.grantType?.let { add("grant_type", it) }
                    request.refreshToken?.let { add("refresh_token", it) }
                    (platformId ?: request.platform)?.let { add("platform", it) }
                }
            }
            is TokenExchangeRequest.Delegation -> {
                 // Same fields as TokenExchange plus the actor token and its type.
                 FormBody.Builder().apply {
                    add("grant_type", request.grantType)
                    add("subject_token", request.subjectToken)
                    add("subject_token_type", request.subjectTokenType)
                    add("actor_token", request.actorToken)
                    add("actor_token_type", request.actorTokenType)
                    add("platform", platformId ?: request.platform)
                }
            }
        }

        // Waits for the location; an error from that Single is thrown here and ends the exchange
        // before any request is sent.
        val location = locationResolver.getLocation(transaction).blockingGet()
        transaction.d(this, "LocationAcquired", false)
        // the coordinates are read but not added to the request body
        location.locationCoordinates
        location.locationCoordinates

        val body = requestBody.build()

        // Templates are filled from tokenMap before the header check, so the check sees the final
        // link; a token without a value fills nothing.
        val link = validateCommonHeaders(
            configurationProvider
                .getServiceLinkBlocking(transaction) { it.token.exchangeLink }
                .updateTemplates(tokenMap.mapNotNull { (key, value) -> value?.let { key to it } }.toMap())
        )
        val client = transaction.client
        // Tried in array order: a 2xx reply matches the first handler, a 400 the second, and any
        // other status matches neither.
        val handlers = arrayOf(accessContextHandler(converters.moshiIdentityConverter), errorResponseHandler(transaction))
        val transformer = DefaultResponseTransformer<AccessContextBuilder>(
                { response ->
                    val handler = handlers.firstOrNull { it.canHandle(response) }
                        ?: throw exceptionHandler(transaction).handle(response).apply {
                            addSuppressed(DustServerPlayloadException(response.serverPayload()))
                        }
                    // The cast is needed because the array mixes handler types; only the success
                    // handler returns, since the 400 handler throws first.
                    com.jalvivik.core.networking.Response(response, handler.handle(response) as AccessContextBuilder)
                },
                { thr, _ ->
                    throw NetworkConnectionException(transaction.id, cause = thr)
                }
        )

        // executeBlocking runs the request under the TOKEN_EXCHANGE event and returns the builder
        // from the transformer.
        return link
            .createRequest<AccessContextBuilder, Unit>(client, transformer, body)
            .executeBlocking(transaction, Dust.Events.TOKEN_EXCHANGE)
    }

    /**
     * Both checks require error "invalid_grant" and differ only in the description they match.
     */
    internal fun TokenExchangeErrorResponse.isInvalid() = "invalid_grant" == error && "invalid-token" == error_description

    internal fun TokenExchangeErrorResponse.isTokenExpired() = "invalid_grant" == error && "expired-token" == error_description
}
