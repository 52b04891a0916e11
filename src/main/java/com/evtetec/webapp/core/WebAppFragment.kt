/*
 * Hosts a WebApp inside a fragment. It passes permission results, configuration changes and
 * hide/show changes to relay as events, and keeps the current WebView URL for WebViewUrlManager.
 */
package com.evtetec.webapp.core

import android.content.res.Configuration
import com.evtetec.mvi.MviFragment
import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.mvi.relay.PermissionRequestResult
import com.evtetec.webapp.core.injection.WebAppFragmentSubcomponent
import com.evtetec.webapp.core.view.WebViewUrlManager

class WebAppFragment : MviFragment<WebAppFragmentSubcomponent>(), WebViewUrlManager {
    override var currentWebViewUrl: String? = null

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code and grant results are passed on; the permission names are dropped.
        relay(PermissionRequestResult(requestCode, grantResults))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        relay(ConfigurationChanged(newConfig))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // When a transaction hides the fragment and later shows it again, this sends HideEvent and
        // then ShowEvent.
        relay(if (hidden) HideEvent else ShowEvent)
    }
}
