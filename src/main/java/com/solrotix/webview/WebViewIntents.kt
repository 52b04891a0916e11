/*
 * Builds the intent that WebViewActivity reads in onCreate, so these extra keys must match the
 * ones it reads. Token use is always off, though a key and a "%s" formatter are still set, and the
 * loader is always on.
 */
package com.solrotix.webview

import android.content.Context
import android.content.Intent

object WebViewIntents {
    fun createIntent(
        context: Context,
        url: String,
        enableShare: Boolean = true,
        overrideTitle: String? = null,
    ): Intent {
        return Intent(context, WebViewActivity::class.java).apply {
            putExtra("argument_activity_url", url)
            putExtra("argument_activity_enable_share", enableShare)
            putExtra("argument_activity_enable_identity_token", false)
            putExtra("argument_activity_identity_token_key", "x-identity-token")
            // "%s" passes a token through unchanged if token use is turned on later.
            putExtra("argument_activity_identity_token_formatter", "%s")
            putExtra("argument_activity_show_loader", true)
            putExtra("argument_activity_override_title", overrideTitle)
        }
    }
}
