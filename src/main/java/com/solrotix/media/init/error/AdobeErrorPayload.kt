/*
 * Carries an ErrorAction with an optional status code and affiliate text;
 * PlaybackError.AdobePassAuthorizationFailed holds one.
 */
package com.solrotix.media.init.error

data class AdobeErrorPayload(
    val action: ErrorAction,
    val status: Int?,
    val affiliateDetails: String?,
)
