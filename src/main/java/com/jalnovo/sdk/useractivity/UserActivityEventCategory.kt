package com.jalnovo.sdk.useractivity

/**
 * The stream a user-activity event goes to; [urn] is the stream's default category, as the event
 * edge names it.
 */
enum class UserActivityEventCategory(val urn: String) {
    Glimpse("urn:glimpse:default"),
    AppQoe("urn:pqoe:default")
}
