/*
 * Immutable snapshot of four connectivity flags, kept from shrinking by @Keep.
 */
package com.jalnovo.sdk.internal.media.offline

import androidx.annotation.Keep

@Keep
data class NetworkStatus(
    val isConnected: Boolean,
    val isValidated: Boolean,
    val isMetered: Boolean,
    val isNotRoaming: Boolean
)
