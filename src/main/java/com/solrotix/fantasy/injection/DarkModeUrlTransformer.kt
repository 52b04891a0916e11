/*
 * Rewrites web URLs for dark mode. A URL whose host is in the injected domain list gets
 * appearance=dark added as a query parameter, and any other URL is returned unchanged.
 */
package com.solrotix.fantasy.injection

import com.solrotix.android.extensions.isHostInDomains
import com.solrotix.android.extensions.parseUri
import com.solrotix.android.extensions.withQueryParams
import com.solrotix.webview.darkmode.DarkModeConfiguration
import javax.inject.Inject

class DarkModeUrlTransformer @Inject constructor(
    private val allowedDomains: List<String>
) : DarkModeConfiguration() {

    override fun toDarkModeUrl(url: String?): String? {
        // Null and empty input are returned as they are, so parsing never sees them.
        if (url.isNullOrEmpty()) {
            return url
        }

        val uri = url.toString().parseUri()

        return if(uri.isHostInDomains(allowedDomains)) {
            val modifiedUri = uri.withQueryParams(mapOf("appearance" to "dark"))
            modifiedUri.toString()
        } else {
            url.toString()
        }
    }

}
