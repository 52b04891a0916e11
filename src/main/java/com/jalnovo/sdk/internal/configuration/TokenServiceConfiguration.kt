package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.Link
import com.squareup.moshi.JsonClass

/**
 * Provides the set of configurations for the token service.
 *
 * @property client Client definition for interfacing with the token service.
 * @property extras Extra configurations required for operating the token service.
 */
@JsonClass(generateAdapter = true)
public data class TokenServiceConfiguration(
    override val client: TokenServiceClientDefinition = TokenServiceClientDefinition(),
    override val extras: TokenExtras = TokenExtras()
) : ServiceConfiguration {

    /**
     * The client's "exchange" endpoint; a missing endpoint throws.
     */
    val exchangeLink: Link
        get() = client.getLink("exchange", SERVICE_NAME)

    public companion object {
        public const val SERVICE_NAME: String = "token"
    }
}
