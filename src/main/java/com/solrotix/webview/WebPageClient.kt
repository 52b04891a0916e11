/*
 * Reacts to page load events in the fragment's WebView. When a page starts, it fetches consent
 * JavaScript and runs it in the page. When a page finishes or fails, it shows the WebView and
 * hides the compose view. It also copies the page title to the activity unless a title override
 * was given.
 */
package com.solrotix.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrGone

internal class WebPageClient(
    private val fragment: WebViewFragment,
    private val overrideTitle: String?,
) : WebViewClient() {
    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        // The override title, when given, is left in place instead of the page's title.
        if (overrideTitle == null) {
            fragment.activity?.title = view?.title
        }

        view?.show()
        // The binding is touched only while isFragmentActive holds.
        if (fragment.isFragmentActive) {
            fragment.binding.composeView.showOrGone(false)
        }
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?,
    ) {
        view ?: return
        // The fetch is retried up to three more times, then errors are dropped, so no script runs.
        // The subscription joins the fragment's disposables.
        fragment.disposables.add(
            fragment
                .privacyConfiguration
                .fetchConsentJavaScriptCode()
                .retry(3)
                .onErrorComplete()
                .subscribe {
                    view.evaluateJavascript(it, null)
                }
        )
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        view?.show()
        if (fragment.isFragmentActive) {
            fragment.binding.composeView.showOrGone(false)
        }
    }
}
