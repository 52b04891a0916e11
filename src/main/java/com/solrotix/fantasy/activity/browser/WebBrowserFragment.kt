/*
 * Runs the web browser screen as an MVI toolbar fragment. It gives the base class a menu, a
 * toolbar id and a binding inflater. It passes activity results and configuration changes into the
 * MVI cycle through relay, and it records startup timing around view creation. If layout inflation
 * throws an InflateException whose root cause is a RuntimeException, it sends a failure event
 * through the injected courier and then rethrows the exception.
 */
package com.solrotix.fantasy.activity.browser

import android.content.Intent
import android.content.res.Configuration
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evtetec.courier.Courier
import com.evtetec.extension.throwable.rootCause
import com.evtetec.log.android.performance.StartupPerformanceMeasurement
import com.evtetec.mvi.MviToolbarFragment
import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.mvi.relay.ConfigurationChanged
import com.solrotix.fantasy.activity.browser.event.WebBrowserInflationFailedEvent
import com.solrotix.fantasy.activity.browser.injection.WebBrowserComponent
import com.solrotix.fantasy.databinding.FragmentWebBrowserBinding
import com.solrotix.fantasy.lm.football.R
import javax.inject.Inject

class WebBrowserFragment : MviToolbarFragment<WebBrowserComponent>(){

    /**
     * Injected before use; because it is lateinit, reading it in the catch block throws if
     * injection has not yet happened.
     */
    @Inject
    lateinit var courier: Courier

    /**
     * The one shared BindingInflater object, which is also handed to the base class as
     * viewBindingFactory.
     */
    private val bindingInflater = BindingInflater.instance

    override val menuId = R.menu.main_menu
    override val toolbarId = R.id.espnPageToolbar

    override val viewBindingFactory = bindingInflater

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Relayed after super, so the base class handles the result before the MVI cycle receives
        // it.
        relay(ActivityResult(requestCode, resultCode, data))
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        relay(ConfigurationChanged(newConfig))
    }
    override fun onCreateViewInternal(inflater: LayoutInflater, container: ViewGroup?): View {
        return try {
            // The fragment-transaction timing ends and the layout timing begins just before the
            // base class inflates the view.
            StartupPerformanceMeasurement.stop("webBrowserFragmentTransaction")
            StartupPerformanceMeasurement.start("webBrowserFragmentLayout")
            super.onCreateViewInternal(inflater, container)
        } catch (inflateException: InflateException) {
            // Only inflation failures caused by a runtime error are reported
            if (inflateException.rootCause() is RuntimeException) {
                courier.send(WebBrowserInflationFailedEvent(inflateException))
            }
            // The exception is rethrown whatever its root cause, so sending the event never stops
            // the failure from propagating.
            throw inflateException
        }
    }
    /**
     * Matches the base class's (inflater, container, attachToRoot) factory shape, and the private
     * constructor leaves the companion instance as the only one.
     */
    class BindingInflater private constructor() : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentWebBrowserBinding> {
        override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentWebBrowserBinding {
            return FragmentWebBrowserBinding.inflate(inflater, container, attachToRoot)
        }
        companion object {
            val instance = BindingInflater()
        }
    }
}
