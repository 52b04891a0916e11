package com.evtetec.id.android

import androidx.annotation.Keep

/**
 * A signed-in guest as OneID holds it; every part may be missing.
 */
@Keep
data class Guest(
    val s2: String? = null,
    val token: Token? = null,
    val displayName: DisplayName? = null,
    val profile: Profile? = null,
    val marketing: List<Marketing>? = null,
    val entitlements: List<Entitlement>? = null
)

/**
 * The name a guest shows to others.
 */
@Keep
data class DisplayName(val displayName: String?)

/**
 * The guest's profile fields that callers read.
 */
@Keep
data class Profile(
    val email: String?,
    val region: String?,
    val ageBand: String? = null
)

/**
 * One digital asset the guest is entitled to.
 */
@Keep
data class Entitlement(
    val productId: Long?,
    val digitalAssetName: String?,
    val digitalAssetSourceName: String?
)
