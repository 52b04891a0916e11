/*
 * Supplies the Session for Dagger: each get call takes the Application and a StringHelper from
 * their providers, then configures and bootstraps a new SDK session with them.
 */
package com.solrotix.fantasy.application.injection

import android.app.Application
import app.resources.strings.ResourceIds
import com.fentatia.sdk4.Session
import com.fentatia.sdk4.account.AccountPlugin
import com.fentatia.sdk4.android.SdkSession
import com.fentatia.sdk4.configuration.Environment
import com.fentatia.sdk4.purchase.calvetra.CalvetraPurchasePlugin
import com.fentatia.sdk4.subscription.SubscriptionPlugin
import com.evtetec.mvi.view.helper.app.StringHelper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class FantasyApplicationModule_ProvideBamSessionFactory(
    private val module: FantasyApplicationModule,
    private val applicationProvider: Provider<Application>,
    private val stringHelperProvider: Provider<StringHelper>
) : Factory<Session> {
    override fun get(): Session {
        val application = applicationProvider.get()
        val stringHelper = stringHelperProvider.get()
        // Debug is off and the environment is production; the API key is read through StringHelper
        // from a string resource, and the purchase, account and subscription plugins are
        // registered before bootstrap() builds the session.
        val session = SdkSession.bootstrapper(application)
                .debugEnabled(false)
                .environment(Environment.PROD)
                .apiKey(stringHelper.retrieve(ResourceIds.bam_tech_app_token))
                .plugin(CalvetraPurchasePlugin::class.java)
                .plugin(AccountPlugin::class.java)
                .plugin(SubscriptionPlugin::class.java)
                .bootstrap()
        // A null from bootstrap() fails here with a NullPointerException carrying this message
        // instead of reaching the caller.
        Preconditions.checkNotNull(session, "Cannot return null from a non-@Nullable @Provides method")
        return session
    }
}
