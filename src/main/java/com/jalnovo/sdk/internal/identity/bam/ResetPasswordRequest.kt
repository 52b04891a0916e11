/*
 * A plain class rather than a data class, holding the new password and its reset token.
 */
package com.jalnovo.sdk.internal.identity.bam

import androidx.annotation.Keep

@Keep
internal class ResetPasswordRequest(
    val newPassword: String,
    val passwordResetToken: String
)
