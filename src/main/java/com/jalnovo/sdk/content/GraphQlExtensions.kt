package com.jalnovo.sdk.content

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * The "extensions" of a GraphQL response; [sdk] carries what the services tell the SDK itself
 * (token, grant, session, feature flags).
 */
@Keep
@JsonClass(generateAdapter = true)
data class GraphQlExtensions(
    val sdk: GraphQlSDKExtension? = null
)
