/*
 * Reports how an external activation ended: whether the access token needs refreshing, the status
 * reached, and an optional error.
 */
package com.jalnovo.sdk.activation

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ExternalActivationResult(
    internal val refreshAccessToken: Boolean,
    val resultStatus: TemporaryDefaultAccessActivationStatus,
    val error : Throwable? = null
) {

    /**
     * Derived from resultStatus: true only for the two statuses that end with Tda.
     */
    val temporaryAccessGranted: Boolean
        get() = when (resultStatus) {
            TemporaryDefaultAccessActivationStatus.activationRetryingWithTda,
            TemporaryDefaultAccessActivationStatus.activationFailedWithTda -> true
            else -> false
        }

}
