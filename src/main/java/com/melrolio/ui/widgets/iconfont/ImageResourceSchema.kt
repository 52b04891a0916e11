/*
 * Lists each URI scheme that EspnIconView handles, with the string that loadIcon compares against
 * the URI's scheme.
 */
package com.melrolio.ui.widgets.iconfont

enum class ImageResourceSchema(val type: String) {
    ICON_FONT("iconfont"),
    LOCAL_RESOURCE("imagenamed"),
    RESOURCE_ID("resource-id"),
    HTTP("http"),
    HTTPS("https")
}
