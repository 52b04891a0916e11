/*
 * Lists three link kinds, each read from and written as its @Json wire name.
 */
package com.solrotix.fantasy.bootstrap.model

import com.squareup.moshi.Json

enum class LinkType {
    @Json(name = "cancel")
    CANCEL,

    @Json(name = "appstore")
    APP_STORE,

    @Json(name = "maybeLater")
    MAYBE_LATER
}
