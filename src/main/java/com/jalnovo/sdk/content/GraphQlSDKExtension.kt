/*
 * Holds SDK data carried in a response: an optional token, grant, session and feature-flag map,
 * each of which may be null.
 */
package com.jalnovo.sdk.content

import androidx.annotation.Keep
import com.jalnovo.sdk.orchestration.common.Session
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GraphQlSDKExtension(
    val token: GraphQlToken?,
    val grant: GraphQlGrant?,
    val session: Session?,
    val featureFlags: Map<String, Any>?
)
