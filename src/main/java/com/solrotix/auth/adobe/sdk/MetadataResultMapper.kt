/*
 * Converts a SetMetadataStatus event into an AdobeMetadata and sends it on the producer channel.
 * It throws EnablerConfigException when the key or the result has the wrong type.
 */
package com.solrotix.auth.adobe.sdk

import com.adobe.adobepass.accessenabler.models.MetadataKey
import com.adobe.adobepass.accessenabler.models.MetadataStatus
import com.solrotix.auth.adobe.core.AdobeAuthEvent
import com.solrotix.auth.adobe.core.acessenabler.EnablerConfigException
import com.solrotix.auth.adobe.core.model.AdobeMetadata
import kotlinx.coroutines.channels.ProducerScope

class MetadataResultMapper(private val channel: ProducerScope<AdobeMetadata>) {
    suspend fun map(item: AdobeAuthEvent.SetMetadataStatus) {
        val metaKey = item.key
        val metaResult: MetadataStatus? = item.result as? MetadataStatus
        // The "Metadata is null" error also covers a non-null key or result of another type.
        if (metaKey !is MetadataKey || metaResult == null) {
            throw EnablerConfigException("Metadata is null")
        } else {
            val keyString = metaKey.key
            // A null argument string becomes empty, and so does a null simpleResult below.
            val argsString = (item.key as? MetadataKey)?.argumentsAsString ?: ""
            val isEncrypted = metaResult.isEncrypted
            // String interpolation turns a null userMetadataResult into the text "null" instead of
            // failing.
            val resultString = "${metaResult.userMetadataResult}"
            val simpleResult = metaResult.simpleResult ?: ""
            // send may suspend until the consumer takes the value.
            channel.send(
                AdobeMetadata(
                    key = keyString,
                    argumentsAsString = argsString,
                    userMetadataResult = resultString,
                    simpleResult = simpleResult,
                    isEncrypted = isEncrypted
                )
            )
        }
    }
}
