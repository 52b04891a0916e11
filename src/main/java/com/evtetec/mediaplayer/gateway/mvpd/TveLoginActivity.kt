/*
 * Hosts a TV-provider sign-in inside a WebView by subscribing to the SDK's entitlement flow as
 * soon as the activity is created. Every emitted login state goes to the account repository. A
 * LoggedInSuccess state sends an access-granted event, sets PROVIDER_LOGIN_SUCCESSFUL and finishes
 * the activity. A LoginDataException sends warning events and restarts the flow. Any other error
 * is reported and closes the activity without that result code.
 */
package com.evtetec.mediaplayer.gateway.mvpd

import android.content.Intent
import android.os.Bundle
import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.databinding.ActivityTveLoginBinding
import com.evtetec.mediaplayer.gateway.events.MvpdAccessGrantedEvent
import com.evtetec.mediaplayer.gateway.events.MvpdFailedInLoginScreenEvent
import com.evtetec.telx.dependencyinjection.CourierNode
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.telx.event.WarningEvent
import com.solrotix.watch.sdk.LoginDataException
import com.solrotix.watch.sdk.TveAccountRepository
import com.solrotix.watch.sdk.WatchSdkService
import com.solrotix.watch.sdk.data.LoginData
import com.solrotix.watch.sdk.data.PresentManualLogin
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.Pair

/**
 * Activity in which the user can authenticate with a TV provider directly from a WebView.
 */
class TveLoginActivity : DaggerAppCompatActivity() {
    @Inject
    @CourierNode("ApplicationCourier")
    lateinit var courier: Courier

    @Inject
    lateinit var watchSdkService: WatchSdkService

    @Inject
    lateinit var providerLoginStatusRelay: TveAccountRepository

    private lateinit var binding: ActivityTveLoginBinding

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tve_login)
        // The binding must be made after setContentView, because it binds to the inflated content
        // root. It must also exist before manualLogin, which reads the WebView and progress bar
        // from it.
        binding = ActivityTveLoginBinding.bind(findViewById(android.R.id.content))

        manualLogin()
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops any later login update or error callback from
        // sending events or calling finish on a destroyed activity.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun manualLogin() {
        compositeDisposable.add(
            watchSdkService.checkAccessEntitlementFlow(binding.providerWebView, binding.providerProgressBar)
                .subscribe(::onLoginUpdate, ::handleLoginExceptions)
        )
    }

    private fun onLoginUpdate(loginStatus: Pair<LoginData, Boolean>) {
        // Every state is forwarded, not only success, so repository observers also see
        // intermediate and failed logins.
        providerLoginStatusRelay.emitLoginData(loginStatus.first)
        if (loginStatus.first is LoginData.LoggedInSuccess) {
            courier.send(MvpdAccessGrantedEvent)
            // The empty Intent carries no data, so callers rely on the result code alone.
            setResult(PROVIDER_LOGIN_SUCCESSFUL, Intent())
            finish()
        }
    }

    /**
     * General function to handle login errors.
     */
    private fun handleLoginExceptions(throwable: Throwable) {
        /** If there is a problem with the loginData, try manual login via webview */
        if (throwable is LoginDataException) {
            courier.send(WarningEvent(throwable))
            courier.send(PresentManualLogin)
            // The failed subscription has already terminated, so this adds a fresh one to the same
            // CompositeDisposable. Each LoginDataException starts another flow.
            manualLogin()
        } else {
            courier.send(ErrorEvent(throwable))
            courier.send(MvpdFailedInLoginScreenEvent(throwable))
            // No result code is set here, so the caller receives the activity's default result.
            finish()
        }
    }
}
