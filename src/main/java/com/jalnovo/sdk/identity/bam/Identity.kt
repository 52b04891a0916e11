package com.jalnovo.sdk.identity.bam

import androidx.annotation.Keep

/**
 * Interface for user identity
 *
 * @property id ID of this user
 * @property email of this user
 * @property partner of this user
 *
 */
@Keep
interface Identity {
    /**
     * Email and partner are non-null, so every implementation must supply a string even when none
     * is known.
     */
    val id: String
    val email: String
    val partner: String
}
