/*
 * Carries an email and an optional reason, which defaults to null when callers omit it.
 */
package com.jalnovo.sdk.internal.identity.bam

import androidx.annotation.Keep
import com.jalnovo.sdk.identity.bam.OneTimePasscodeRequestReason

@Keep
internal data class OneTimePasscodeRequest(
    val email: String,
    val reason: OneTimePasscodeRequestReason? = null
)
