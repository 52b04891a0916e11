/*
 * Moshi-readable Grant built from grant_type and assertion. The fields are private so that their
 * property getters don't clash with the overridden getAssertion and getGrantType.
 */
package com.jalnovo.sdk.internal.account

import androidx.annotation.Keep
import com.jalnovo.sdk.token.Grant
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Success(
    @Json(name = "grant_type") private val grantType: String,
    @Json(name = "assertion") private val assertion: String
) : Grant {

    override fun getAssertion(): String = assertion

    override fun getGrantType(): String = grantType
}
