/*
 * Lists the module kinds that ModuleJsonAdapter reads from and writes to the "type" key, which
 * that adapter requires to be present and non-null.
 */
package com.evtetec.api.commerce.model.module

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The types of UI components a module can represent, with their JSON names.
 */
@JsonClass(generateAdapter = false)
enum class ModuleType {
    @Json(name = "label")
    LABEL,
    @Json(name = "decoratedLabel")
    DECORATED_LABEL,
    @Json(name = "divider")
    DIVIDER,
    @Json(name = "bulletedLabel")
    BULLETED_LABEL,
    @Json(name = "button")
    BUTTON,
    @Json(name = "group")
    GROUP,
    @Json(name = "image")
    IMAGE,
    @Json(name = "horizontalButtonList")
    HORIZONTAL_BUTTON_LIST,
    @Json(name = "toggle")
    TOGGLE,
    @Json(name = "spacer")
    SPACER,
    @Json(name = "carousel")
    CAROUSEL,
    @Json(name = "webView")
    WEBVIEW,
    @Json(name = "variants")
    VARIANTS,
}
