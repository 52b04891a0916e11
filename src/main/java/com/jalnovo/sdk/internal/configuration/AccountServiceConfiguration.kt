package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.Link
import com.squareup.moshi.JsonClass

/**
 * Provides the set of configurations for the account service.
 *
 * @property client Client definition for interfacing with the account service.
 * @property extras Extra configurations required for operating the account service.
 */
@JsonClass(generateAdapter = true)
public data class AccountServiceConfiguration(
    override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
    override val extras: NullServiceExtras = NullServiceExtras()
) : ServiceConfiguration {

    /**
     * Each link is the client's endpoint of the same name; a missing endpoint throws.
     */
    val getUserProfiles: Link
        get() = client.getLink("getUserProfiles", SERVICE_NAME)

    val setActiveUserProfile: Link
        get() = client.getLink("setActiveUserProfile", SERVICE_NAME)

    public companion object {
        public const val SERVICE_NAME: String = "account"
    }
}
