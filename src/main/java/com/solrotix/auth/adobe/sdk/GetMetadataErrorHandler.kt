/*
 * Rethrows any failure as an EnablerConfigException, so an AdobeMetadata is never returned; a null
 * message becomes "null".
 */
package com.solrotix.auth.adobe.sdk

import com.solrotix.auth.adobe.core.acessenabler.EnablerConfigException
import com.solrotix.auth.adobe.core.model.AdobeMetadata

class GetMetadataErrorHandler {
    suspend fun handle(error: Throwable): AdobeMetadata {
        throw EnablerConfigException(error.message.toString())
    }
}
