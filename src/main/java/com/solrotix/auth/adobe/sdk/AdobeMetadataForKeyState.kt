package com.solrotix.auth.adobe.sdk

import com.solrotix.auth.adobe.core.model.AdobeMetadata

/**
 * A metadata answer of the access enabler for the key that AdobeAuthManager.observeToken asked about.
 */
data class AdobeMetadataForKeyState(
    val metadataKey: String,
    val metadata: AdobeMetadata,
)
