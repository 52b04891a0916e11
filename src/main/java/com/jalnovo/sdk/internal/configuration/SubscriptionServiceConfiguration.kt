/*
 * Holds the subscription service's client configuration and extras; each defaults to a newly built
 * instance when omitted.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionServiceConfiguration(
    override val client: SubscriptionClientConfiguration = SubscriptionClientConfiguration(),
    override val extras: NullServiceExtras = NullServiceExtras()
) : ServiceConfiguration {
    companion object
}
