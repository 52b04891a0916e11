package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.Link
import com.squareup.moshi.JsonClass

/**
 * Provides the set of configurations for the orchestration (GraphQL) service.
 *
 * @property client Client definition for interfacing with the orchestration service.
 * @property extras Extra configurations required for operating the orchestration service.
 */
@JsonClass(generateAdapter = true)
public data class OrchestrationServiceConfiguration(
    override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
    override val extras: NullServiceExtras = NullServiceExtras()
) : ServiceConfiguration {

    /**
     * Each link is the client's endpoint of the same name; a missing endpoint throws.
     */
    val query: Link
        get() = client.getLink("query", SERVICE_NAME)

    val activeSession: Link
        get() = client.getLink("activeSession", SERVICE_NAME)

    val registerDevice: Link
        get() = client.getLink("registerDevice", SERVICE_NAME)

    val refreshToken: Link
        get() = client.getLink("refreshToken", SERVICE_NAME)

    val exchangeDeviceGrantForAccessToken: Link
        get() = client.getLink("exchangeDeviceGrantForAccessToken", SERVICE_NAME)

    val updateDeviceOperatingSystem: Link
        get() = client.getLink("updateDeviceOperatingSystem", SERVICE_NAME)

    public companion object {
        public const val SERVICE_NAME: String = "orchestration"
    }
}
