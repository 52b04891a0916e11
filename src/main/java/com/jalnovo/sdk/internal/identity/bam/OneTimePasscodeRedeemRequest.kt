/*
 * Pairs an email with the passcode being redeemed, and @Keep protects it from shrinking.
 */
package com.jalnovo.sdk.internal.identity.bam

import androidx.annotation.Keep

@Keep
internal data class OneTimePasscodeRedeemRequest(
    val email: String,
    val passcode: String
)
