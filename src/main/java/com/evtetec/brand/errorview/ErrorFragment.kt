/*
 * A fragment for the error view that passes configuration changes on as events through its relay.
 */
package com.evtetec.brand.errorview

import android.content.res.Configuration
import com.evtetec.brand.errorview.injection.ErrorSubcomponent
import com.evtetec.mvi.MviFragment
import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.mvi.relay.HasSystemEventInterceptor
import com.evtetec.mvi.relay.SystemEventInterceptor

class ErrorFragment : MviFragment<ErrorSubcomponent>(), HasSystemEventInterceptor {

    /**
     * Lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var systemEventInterceptor: SystemEventInterceptor

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // After the superclass has handled the change, the new configuration is sent on as a
        // ConfigurationChanged event.
        relay(ConfigurationChanged(newConfig))
    }
}
