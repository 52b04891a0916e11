package com.jalnovo.sdk.session

import androidx.annotation.Keep

/**
 * The age-verification flow an [AgeVerificationChangedEvent] belongs to: the request of a
 * verification, or its redemption.
 */
@Keep
enum class AgeVerificationFlowType {
    request,
    redeem
}
