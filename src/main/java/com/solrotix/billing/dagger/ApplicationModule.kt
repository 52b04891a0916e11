package com.solrotix.billing.dagger

import android.app.Application
import com.jalnovo.sdk.Session
import com.jalnovo.sdk.account.AccountPlugin
import com.jalnovo.sdk.purchase.dss.DssPurchasePlugin
import com.jalnovo.sdk.session.AuthenticationExpiredCallback
import com.jalnovo.sdk.session.ReauthorizeMode
import com.solrotix.billing.utils.PaywallManager
import com.solrotix.dss.core.bootstrapper.BootstrapConfigurator
import dagger.Module
import dagger.Provides
import io.reactivex.Single
import javax.inject.Singleton
import unnamed.BamSessionInfo
import unnamed.PaywallRepository

/**
 * The older Java paywall's own SDK session, with the account and purchase plugins its paywall
 * uses; an expired session is not renewed here, so the paywall then stays signed out.
 */
@Module
class ApplicationModule(private val application: Application) {

    @Provides
    @Singleton
    fun provideSession(): Session = BootstrapConfigurator(application).newBuilder()
        .addPlugin(AccountPlugin::class.java)
        .addPlugin(DssPurchasePlugin::class.java)
        .authenticationExpiredCallback(object : AuthenticationExpiredCallback {
            override fun newSession(error: Throwable): Single<out ReauthorizeMode> = Single.error(error)
        })
        .build()
        .bamSession

    @Provides
    fun provideSessionInfo(session: Session): BamSessionInfo = BamSessionInfo(session)

    @Provides
    fun providePaywallRepository(): PaywallRepository = PaywallRepository(PaywallManager(), application)
}
