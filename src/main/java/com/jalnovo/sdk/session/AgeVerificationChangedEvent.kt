package com.jalnovo.sdk.session

import androidx.annotation.Keep

/**
 * An age verification of the account's profile was completed or failed (errorCode set), in the
 * given flow, as the event edge reported it for this device.
 */
@Keep
data class AgeVerificationChangedEvent(
    val deviceId: String,
    val accountId: String,
    val profileId: String,
    val errorCode: String?,
    val timestamp: String,
    val flowType: AgeVerificationFlowType
)
