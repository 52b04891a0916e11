/*
 * Kinds of web content a WebView entry can point to.
 */
package com.evtetec.model.core

enum class WebViewType {
    Regular,
    YouTube,
    Twitter,
    Facebook,
    Instagram
}
