package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

/**
 * This is the extras configuration specific to subscriptions
 */
@JsonClass(generateAdapter = true)
data class SubscriptionClientExtras(
    val getSubscriptionsRegionalEndpoints: Map<String, String> = emptyMap())
    : ClientExtras
