/*
 * Pairs an identity id with its provider id; Moshi generates its JSON adapter.
 */
package com.jalnovo.sdk.account

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AccountIdentity(
    val identityId: String,
    val providerId: String
)
