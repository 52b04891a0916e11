package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.Link
import com.squareup.moshi.JsonClass

/**
 * Configure a service client for the commerce service.
 *
 * @property baseUrl Base uri for all provided endpoints.
 * @property endpoints All possible endpoints defined for the commerce service.
 * @property extras Client extras that may be required for networking.
 * @property headers Any extra Headers that should be sent out with each request to this service
 */
@JsonClass(generateAdapter = true)
public data class CommerceServiceClientDefinition(
    override val baseUrl: String = "",
    override val endpoints: Map<String, Link> = emptyMap(),
    override val extras: CommerceClientExtras = CommerceClientExtras(),
    @Transient override var headers: Map<String, String> = emptyMap()
) : ServiceClientDefinition
