/*
 * Data class carrying a single email, annotated @Keep so shrinking leaves it intact.
 */
package com.jalnovo.sdk.internal.identity.bam

import androidx.annotation.Keep

@Keep
internal data class OTPChangeEmailRequest(
    val email: String
)
