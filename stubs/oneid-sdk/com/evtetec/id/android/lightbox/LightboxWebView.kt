// Stands in for the newer sign-in SDK's light box web view (its source is not in the tree): the members that its
// workers call. The sign-in service is not rebuilt, so no light box page is ever loaded and OneIDWebViewFactory hands
// out none.
package com.evtetec.id.android.lightbox

import android.content.Context
import com.evtetec.id.android.tracker.TrackerEventKey

interface LightboxWebView {
    var lightboxReady: Boolean
    val bundleLoaded: Boolean

    fun useVersion(version: String)

    fun setStarterPage()

    fun loadBundle(context: Context, trackerEventKey: TrackerEventKey?)
}
