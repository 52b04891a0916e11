/*
 * Shows the TV provider sign-in web page and reports how sign-in ends. onCreate sets the layout,
 * binds the views and then calls manualLogin, which hands the web view and progress bar to
 * watchSdkService and subscribes to its status stream. Each status goes to the relay. LoggedIn
 * sends MvpdAccessGrantedEvent, sets PROVIDER_LOGIN_SUCCESSFUL and finishes. An AutoLoginException
 * reports a warning and reloads the page, while any other error is reported and the activity
 * finishes without setting a result. Every subscription is kept in one CompositeDisposable that
 * onDestroy disposes.
 */
package com.evtetec.mediaplayer.gateway.mvpd

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.databinding.ActivityMultiChannelVideoProviderDistributorBinding
import com.evtetec.mediaplayer.gateway.events.MvpdAccessGrantedEvent
import com.evtetec.mediaplayer.gateway.events.MvpdFailedInLoginScreenEvent
import com.evtetec.telx.dependencyinjection.CourierNode
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.telx.event.WarningEvent
import com.solrotix.watchsdk.AutoLoginException
import com.solrotix.watchsdk.ProviderLoginStatusRelay
import com.solrotix.watchsdk.WatchSdkService
import com.solrotix.watchsdk.data.AutoLoginFailedEvent
import com.solrotix.watchsdk.data.ProviderLoginStatus
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

fun createMultichannelVideoProviderDistributorIntent(context: Context) : Intent {
    return Intent(context, MultichannelVideoProviderDistributorActivity::class.java)
}

class MultichannelVideoProviderDistributorActivity : DaggerAppCompatActivity() {
    private lateinit var binding: ActivityMultiChannelVideoProviderDistributorBinding

    @CourierNode("ApplicationCourier")
    @Inject
    lateinit var courier: Courier

    @Inject
    lateinit var watchSdkService: WatchSdkService

    @Inject
    lateinit var providerLoginStatusRelay: ProviderLoginStatusRelay

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multi_channel_video_provider_distributor)
        // Binding to android.R.id.content only works after setContentView has filled it, so these
        // two steps must stay in this order.
        binding =
            ActivityMultiChannelVideoProviderDistributorBinding.bind(findViewById(android.R.id.content))

        manualLogin()
    }

    override fun onDestroy() {
        // Disposing first stops status callbacks from calling finish or courier once the activity
        // is being torn down.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun manualLogin() {
        val disposable = watchSdkService.loadVideoDistributorsPage(binding.providerWebView, binding.providerProgressBar)
            .subscribe(::onLoginUpdate, ::handleLoginExceptions)
        disposable.addTo(compositeDisposable)
    }

    private fun onLoginUpdate(loginStatus: Pair<ProviderLoginStatus, Boolean>) {
        // The relay gets every status, not only LoggedIn, and the paired Boolean is never read
        // here.
        providerLoginStatusRelay.accept(loginStatus.first)

        if (loginStatus.first is ProviderLoginStatus.LoggedIn) {
            courier.send(MvpdAccessGrantedEvent)
            setResult(PROVIDER_LOGIN_SUCCESSFUL, Intent())
            finish()
        }
    }

    private fun handleLoginExceptions(throwable: Throwable) {
        if (throwable is AutoLoginException) {
            courier.send(WarningEvent(throwable))
            courier.send(AutoLoginFailedEvent)
            // Resubscribing reloads the distributor page in the same views, and the new
            // subscription joins the same composite.
            manualLogin()
        } else {
            courier.send(ErrorEvent(throwable))
            courier.send(MvpdFailedInLoginScreenEvent(throwable))
            finish()
        }
    }
}
