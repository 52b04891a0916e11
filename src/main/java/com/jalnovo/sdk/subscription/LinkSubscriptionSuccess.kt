/*
 * Result type with no fields; any JSON object decodes to it.
 */
package com.jalnovo.sdk.subscription

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LinkSubscriptionSuccess
