/*
 * Lists the five outcomes an external activation can report in its resultStatus.
 */
package com.jalnovo.sdk.activation

import androidx.annotation.Keep

@Keep
enum class TemporaryDefaultAccessActivationStatus {
    activationSucceeded,

    activationRetryingWithTda,

    activationRetryingWithoutTda,

    activationFailedWithTda,

    activationFailedWithoutTda,
}
