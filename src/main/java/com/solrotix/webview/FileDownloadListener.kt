package com.solrotix.webview

import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener

/**
 * Hands a file the page starts to download over to the system: the URL is opened with a view
 * intent, so an app that handles it (the browser, a viewer) fetches the file. Nothing is started
 * once the fragment has left its activity or the activity is finishing.
 */
internal class FileDownloadListener(
    private val fragment: WebViewFragment,
) : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long,
    ) {
        if (url.isNullOrBlank()) return
        fragment.activity?.takeUnless { it.isFinishing }?.let { activity ->
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
