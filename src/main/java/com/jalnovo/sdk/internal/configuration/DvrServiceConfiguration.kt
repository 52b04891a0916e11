package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

/**
 * Provides the set of configurations for the DVR service.
 *
 * @property client Client definition for interfacing with the DVR service.
 * @property extras Extra configurations required for operating the DVR service.
 */
@JsonClass(generateAdapter = true)
public data class DvrServiceConfiguration(
    override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
    override val extras: NullServiceExtras = NullServiceExtras()
) : ServiceConfiguration {
    public companion object {
        public const val SERVICE_NAME: String = "dvr"
    }
}
