/*
 * Hosts a WebApp in a full activity. It passes back presses and configuration changes to relay
 * from the MviActivity base and keeps the current WebView URL for WebViewUrlManager.
 */
package com.evtetec.webapp.core

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.addCallback
import com.evtetec.mvi.MviActivity
import com.evtetec.mvi.relay.BackPressed
import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.webapp.core.injection.WebAppActivitySubcomponent
import com.evtetec.webapp.core.view.WebViewUrlManager

class WebAppActivity : MviActivity<WebAppActivitySubcomponent>(), WebViewUrlManager {
    override var currentWebViewUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this activity's lifecycle and replaces the default back
        // handling, which would finish the activity, with a BackPressed event.
        onBackPressedDispatcher.addCallback(this) { relay(BackPressed) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        relay(ConfigurationChanged(newConfig))
    }
}
