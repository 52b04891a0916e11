// Stands in for the newer sign-in SDK's light box web view factory (its source is not in the tree). The sign-in service
// is not rebuilt, so there is no light box page: it hands out no web view, and its callers go on without one.
package com.evtetec.id.android.lightbox

class OneIDWebViewFactory {
    fun getOneIDWebView(): LightboxWebView? = null
}
