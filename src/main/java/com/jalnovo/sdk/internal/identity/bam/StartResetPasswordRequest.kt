/*
 * Carries only the email that starts a password reset, as a plain class kept by @Keep.
 */
package com.jalnovo.sdk.internal.identity.bam

import androidx.annotation.Keep

@Keep
internal class StartResetPasswordRequest(
    val email: String
)
