/*
 * Sends the consent-token GraphQL mutation to the endpoint registered as "orchestration"/"query"
 * and returns the decoded data. runMutation resolves that endpoint, adds platform and Accept
 * headers, and converts it into a Link. It then fetches an access token on the caller's
 * transaction and sends the request through the GraphQL client. Subclasses build the
 * InitializedParams it needs from the session. The request and response types are fixed to the
 * consent-token mutation.
 */
package com.solrotix.dss.orchestration.usecase

import com.jalvivik.core.networking.Link
import com.jalnovo.sdk.Session
import com.jalnovo.sdk.edge.request.common.DefaultEdgeHeaders
import com.jalnovo.sdk.edge.request.data.Endpoint
import com.jalnovo.sdk.internal.graphql.GraphQlClient
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.solrotix.dss.core.session.EspnSessionApi
import com.solrotix.dss.orchestration.mutation.CreateConsentTokenMutationRequest
import com.solrotix.dss.orchestration.mutation.CreateConsentTokenMutationVariables
import com.solrotix.dss.orchestration.mutation.CreateConsentTokenResultWrapper

/**
 * This is a class to execute a GraphQL mutation on the Orchestration API.
 */
abstract class OrchestrationMutationUseCase<TVariables : Any, TResponse>(
    protected val graphQlClient: GraphQlClient,
    protected val sessionInfo: EspnSessionApi
) {

    /**
     * Carries the session, transaction and token provider into runMutation as one argument.
     */
    internal data class InitializedParams(
        val dss: Session,
        val transaction: ServiceTransaction,
        val tokenProvider: AccessTokenProvider
    )

    internal suspend fun runMutation(params: InitializedParams): Any {
        val dssSession = sessionInfo.getSession()
        val endpointProvider = params.dss.edgeSdk.endpointProvider
        /**
         * When the endpoint has no headers object, the safe calls skip both additions without
         * error.
         */
        val endpoint: Endpoint? = endpointProvider.getEndpoint("orchestration", "query")?.apply {
            headers?.add("X-BAMSDK-Platform-Id", sessionInfo.getPlatformHeaderValue())
            headers?.add("Accept", "application/json")
        }

        /**
         * A missing endpoint stops the call before any token is requested.
         */
        val orchestrationEndpoint = endpoint
            ?: throw IllegalStateException("Orchestration endpoint not found")

        /**
         * The cast fails if the headers are null or of another type. In associate, a repeated
         * header name keeps its last value.
         */
        val requestPath = Link(
            href = orchestrationEndpoint.url,
            method = orchestrationEndpoint.method.name,
            headers = (orchestrationEndpoint.headers as DefaultEdgeHeaders).iterator().asSequence()
                .associate { it.key to it.value },
            timeout = orchestrationEndpoint.completionTimeout.toLong()
        )

        /**
         * Blocks until the token is available; a null token throws NullPointerException.
         */
        val token = params.tokenProvider.getAccessTokenBlocking(params.transaction)!!
        val request = CreateConsentTokenMutationRequest(
            CreateConsentTokenMutationRequest.QUERY,
            CreateConsentTokenMutationVariables(),
        )

        /**
         * Values keyed by brace-wrapped names, passed to queryBlocking separately from the
         * request's variables object.
         */
        val variables = mapOf(
            "{accessToken}" to token,
            "{platformId}" to dssSession.device.platform
        )

        /**
         * The response body is decoded as CreateConsentTokenResultWrapper on the caller's
         * transaction.
         */
        val response = graphQlClient.queryBlocking<CreateConsentTokenMutationVariables, CreateConsentTokenResultWrapper>(
            params.transaction,
            request,
            variables,
            "",
            CreateConsentTokenResultWrapper::class.java,
            requestPath
        ).response
        /**
         * A response with no data raises IllegalStateException instead of returning null.
         */
        return response.data
                ?: throw IllegalStateException("Response data is null")
    }
}
