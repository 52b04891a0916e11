/*
 * Handles a web page's file input by storing the WebView's result callback on the fragment and
 * asking the fragment's navigator to open a file chooser. Returning true tells WebView the request
 * is handled, so the stored callback is expected to be answered later.
 */
package com.solrotix.webview

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.evtetec.navigation.ActivityArguments

internal class FileChooserChromeClient(
    private val fragment: WebViewFragment,
) : WebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        fragment.filePathCallback = filePathCallback
        fragment.fileChooserNavigator.navigate(ActivityArguments.FileChooser(98129812))
        return true
    }
}
