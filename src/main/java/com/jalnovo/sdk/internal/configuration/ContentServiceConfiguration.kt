package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

/**
 * Provides the set of configurations for the defined Content service.
 *
 * @property client Client definition for interfacing with the Content service.
 * @property extras Extra configurations required for operating the content service.
 */
@JsonClass(generateAdapter = true)
public data class ContentServiceConfiguration(
    override val client: ContentServiceClientDefinition = ContentServiceClientDefinition(),
    override val extras: ContentExtras = ContentExtras()
) : ServiceConfiguration {
    /**
     * Declared so that extension functions can be attached to ContentServiceConfiguration itself.
     */
    public companion object
}
