/*
 * Input pairing a required ID token with optional metadata, protected from shrinking and given a
 * generated Moshi adapter.
 */
package com.jalnovo.sdk.internal.token

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.graphql.MetadataInput
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class ExchangeIDTokenForAccessTokenInput(
    val idToken: String,
    val metadataInput: MetadataInput?
)
