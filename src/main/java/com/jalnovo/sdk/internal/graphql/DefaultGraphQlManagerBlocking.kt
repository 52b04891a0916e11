/*
 * Prepares and runs one blocking GraphQL query. It resolves the location and the caller-selected
 * service link, then keeps the optional headers the caller gave values for. The location header
 * updater extends those headers. It then rebuilds the link with the headers and, under debug
 * logging, an operationName parameter. Finally it records the endpoint, adds the platformId token
 * and delegates to GraphQlClient.
 */
package com.jalnovo.sdk.internal.graphql

import com.jalvivik.core.networking.OptionalHeader
import com.jalvivik.core.networking.Link
import com.jalvivik.core.networking.QueryParams
import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.content.GraphQlResponse
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.configuration.Services
import com.jalnovo.sdk.internal.location.LocationResolver
import com.jalnovo.sdk.internal.location.LocationSharingHeaderUpdater
import com.jalnovo.sdk.internal.service.ResponseWithRegionAndDate
import com.jalnovo.sdk.internal.service.ServiceTransaction
import java.lang.reflect.Type
import javax.inject.Inject
import com.jalnovo.sdk.internal.service.toUrlLocation

internal class DefaultGraphQlManagerBlocking @Inject constructor(
    private val configurationProvider: ConfigurationProvider,
    private val graphQlClient: GraphQlClient,
    private val locationResolver: LocationResolver,
    private val locationSharingHeaderUpdater: LocationSharingHeaderUpdater
) : GraphQlManagerBlocking {

    private fun addOperationName(configurationProvider: ConfigurationProvider, dustEvent: String, queryParamsBuilder: QueryParams.Builder) {
        if (configurationProvider.bootstrapConfiguration.enableDebugLogging) {
            // The value is the Dust event's text after its last colon, e.g. "content:getHome"
            // gives "getHome"; an event without a colon is used whole.
            queryParamsBuilder["operationName"] = dustEvent.substringAfterLast(":", dustEvent)
        }
    }

    override fun <RequestVariables, Response> queryBlocking(
        transaction: ServiceTransaction,
        request: GraphQlRequest<RequestVariables>,
        tokenMap : Map<String, String?>?,
        dustEvent: String,
        type: Type,
        deserializationConverterOverride: Converter?,
        optionalHeaders: Map<String, String?>?,
        block: (Services) -> Link
    ): ResponseWithRegionAndDate<GraphQlResponse<Response>> {
        // blockingGet holds the current thread until the location lookup completes, which is why
        // the suspending manager moves this call to the IO dispatcher.
        val location = locationResolver.getLocation(transaction, false)
            .blockingGet()
        val serviceLinkBlocking = configurationProvider.getServiceLinkBlocking(transaction) {
            block(it)
        }

        //Only optional headers requested by the caller are added to the request
        val availableOptionalHeaders = mutableListOf<OptionalHeader>()
        // Each configured optional header whose key the caller mapped to a non-null value becomes
        // an OptionalHeader with the key, the configured value and the caller's value; caller keys
        // the link does not configure are ignored, and a null map adds none.
        serviceLinkBlocking.optionalHeaders.forEach { (optKey, optValue) ->
            val value = optionalHeaders?.get(optKey)
            if (value != null) {
                availableOptionalHeaders.add(OptionalHeader(
                    optKey,
                    optValue,
                    value
                ))
            }
        }

        //add GeoLocation optional feature headers based on the location config for service
        val featureFilterHeaders =
            locationSharingHeaderUpdater
                .addLocationHeaders(location, serviceLinkBlocking, availableOptionalHeaders)

        val link = serviceLinkBlocking
            .toLinkBuilder()
            .apply {
                queryParams {
                    addOperationName(configurationProvider, dustEvent, this)
                }
                headers(featureFilterHeaders)
            }
            .build()
        // The safe call skips recording when no interaction builder exists for this URL location;
        // the endpoint name is the same after-last-colon text used for operationName.
        transaction.edgeLogTransaction.getServiceInteractionBuilder(link.toUrlLocation())?.configurationEndpoint(dustEvent.substringAfterLast(":", dustEvent))

        // Adds "{platformId}" to the caller's tokens. If the caller already supplied that key, the
        // configured value replaces it. A token without a value is left out, so its template
        // stays unfilled.
        val tokenMapLocal = (tokenMap.orEmpty() + Pair("{platformId}", configurationProvider.getCommonValueBlocking(transaction, "platformId")))
            .mapNotNull { (key, value) -> value?.let { key to it } }
            .toMap()
        // The link passed on has headers and query parameters applied but its templates still
        // unfilled; the client substitutes tokenMapLocal into them.
        return graphQlClient.queryBlocking(
            transaction = transaction,
            request = request,
            tokenMap = tokenMapLocal,
            dustEvent = dustEvent,
            type = type,
            link = link,
            deserializationConverterOverride = deserializationConverterOverride
        )
    }
}
