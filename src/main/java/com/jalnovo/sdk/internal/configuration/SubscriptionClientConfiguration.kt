package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.Link
import com.squareup.moshi.JsonClass

/**
 * This is the client configuration specific to the subscriptions service
 */
@JsonClass(generateAdapter = true)
data class SubscriptionClientConfiguration(
    override val baseUrl: String = "",
    override val endpoints: Map<String, Link> = emptyMap(),
    override val extras: SubscriptionClientExtras = SubscriptionClientExtras(),
    @Transient override var headers: Map<String, String> = emptyMap(),
) : ServiceClientDefinition
