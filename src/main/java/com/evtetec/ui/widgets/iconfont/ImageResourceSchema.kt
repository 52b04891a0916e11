/*
 * Maps each supported icon URI scheme to the literal scheme string compared against parsed URIs.
 */
package com.evtetec.ui.widgets.iconfont

enum class ImageResourceSchema(val type: String) {
    ICON_FONT("iconfont"),
    LOCAL_RESOURCE("imagenamed"),
    RESOURCE_ID("resource-id"),
    HTTP("http"),
    HTTPS("https")
}
