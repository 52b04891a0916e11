/*
 * These are rating-button actions, each matched to the JSON string in its annotation.
 */
package com.melrolio.fantasyservice.bootstrap.model

import com.squareup.moshi.Json

enum class LinkType {
    @Json(name = "cancel")
    CANCEL,

    @Json(name = "appstore")
    APP_STORE,

    @Json(name = "maybeLater")
    MAYBE_LATER
}
