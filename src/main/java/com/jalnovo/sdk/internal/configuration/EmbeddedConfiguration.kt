package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.edge.request.data.ConfigurationEndpoint
import com.jalnovo.sdk.edge.request.data.Endpoint
import com.jalnovo.sdk.edge.request.data.updateUrlTemplates

/**
 * The configuration the SDK carries before any is fetched: the bootstrap endpoint that the remote
 * configuration is fetched from.
 */
class EmbeddedConfiguration(private val bootstrapEndpoint: ConfigurationEndpoint) {

    /**
     * A fresh endpoint (with headers of its own) for fetching the remote configuration, its url
     * templates filled from [bootstrapConfiguration].
     */
    fun getBootstrapEndpoint(bootstrapConfiguration: BootstrapConfiguration): Endpoint {
        val endpoint = bootstrapEndpoint.toEndpoint()
        return if (endpoint.templated) {
            endpoint.copy(url = endpoint.updateUrlTemplates(bootstrapConfiguration.identityClientIdTemplateMap()))
        } else {
            endpoint
        }
    }
}
