package com.jalnovo.sdk.orchestration.internal.disney

import androidx.annotation.Keep

/**
 * ENUMERATION: Indicates whether the flow begins with registration or login
 *
 * @property Register The "register" flow
 * @property Login The "login" flow
 */
@Keep
enum class OffDeviceRedemptionFlow {
    /**
     * The "register" flow
     */
    Register,

    /**
     * The "login" flow
     */
    Login
}
