/*
 * Holds Adobe authentication, auth error message and Shield pre-authorization settings as one
 * immutable value parsed from JSON by Moshi.
 */
package com.solrotix.watchespn.sdk

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter requires every field that has no default and fails on a missing or
 * null one, while an absent shieldApiKeyModelOverrides falls back to an empty map.
 */
@JsonClass(generateAdapter = true)
data class DmpAdobeAuthConfig(
    val serviceUrl: String,
    val apiKey: String,
    val chooseProviderUrl: String,
    val logoServiceUrl: String,
    val adobeUrl: String,
    val stagingAdobeUrl: String,
    
    //Adobe auth error details
    val adobeAuthErrorRegex: String,
    val defaultAuthErrorTitle: String,
    val defaultAuthErrorMessage: String,
    
    val softwareStatement: String,
    val stagingSoftwareStatement: String,
    val stitcherUrl: String,
    val userDataUrl: String,
    val packageLogoUrlTemplate: String,

    //Shield preauth configuration
    val preauthzEnabled: Boolean,
    val shieldApiKey: String,
    val shieldApiKeyTablet: String,
    val shieldApiKeyModelOverrides: Map<String, String> = emptyMap(),
    val shieldMediaAuthCookieName: String,
    //maintain session paths
    val shieldMaintainSessionPath: String,
    val shieldMaintainSessionLengthMinutes: Int
)
