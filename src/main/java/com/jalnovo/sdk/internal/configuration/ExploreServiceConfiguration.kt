/*
 * Configuration for the explore service. It resolves named links from its client definition and
 * logs each context lookup on the service transaction.
 */
package com.jalnovo.sdk.internal.configuration

import androidx.annotation.Keep
import com.jalvivik.core.networking.Link
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.service.InvalidRequestException
import com.squareup.moshi.JsonClass
import com.jalnovo.sdk.internal.service.interactionSource
import java.util.UUID

@Keep
@JsonClass(generateAdapter = true)
data class ExploreServiceConfiguration(
    override val client: ExploreServiceClientDefinition = ExploreServiceClientDefinition(),
    override val extras: NullServiceExtras = NullServiceExtras()
) : ServiceConfiguration {

    @Throws(InvalidRequestException::class)
    fun getLinkForContext(transaction: ServiceTransaction, context: String): Link {
        if (client.containsKey(context).not()) {
            throw InvalidRequestException(UUID.randomUUID())
        }

        val link = client.getLink(context, SERVICE_NAME)
        transaction
            .edgeLogTransaction
            .initializeServiceInteractionBuilder(
                link.interactionSource(),
                link.rel,
                context
            )
        return link
    }

    /**
     * Unlike getLinkForContext, this skips the containsKey check and does no transaction logging.
     */
    fun getMessageEnvelope(): Link {
        return client.getLink(KEY_MESSAGE_ENVELOPE, SERVICE_NAME)
    }

    companion object {
        const val SERVICE_NAME = "explore"
        const val KEY_PIDS = "pids"
        const val KEY_MESSAGE_ENVELOPE = "messageEnvelope"
    }
}
