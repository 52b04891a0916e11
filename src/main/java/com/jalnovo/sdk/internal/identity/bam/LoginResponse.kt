/*
 * Sealed base type for login responses, which @Keep protects from shrinking.
 */
package com.jalnovo.sdk.internal.identity.bam

import androidx.annotation.Keep

@Keep
internal sealed class LoginResponse
