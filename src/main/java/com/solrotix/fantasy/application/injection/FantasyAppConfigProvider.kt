/*
 * Turns marketing-privacy consent into analytics tracker configuration. Each consent group change
 * for the listed providers is converted and pushed into a BehaviorRelay, which forwards every
 * value to the connected TrackerConfigManagement as a ConfigurationChange. Values emitted before
 * connectWithManager is called are not forwarded, because manager is still null then.
 */
package com.solrotix.fantasy.application.injection

import android.annotation.SuppressLint

import com.evtetec.marketingprivacy.MarketingPrivacyService
import com.evtetec.marketingprivacy.data.ProviderConsentStatusGroup
import com.solrotix.analytics.app.configurator.ConfigProvider
import com.solrotix.analytics.app.configurator.ConfiguratorEvent
import com.solrotix.analytics.app.configurator.TrackerConfigManagement
import com.solrotix.analytics.app.configurator.data.ConsentData
import com.solrotix.analytics.app.configurator.data.UserConsentData
import com.jakewharton.rxrelay2.BehaviorRelay

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.rx2.await

@SuppressLint("CheckResult")
class FantasyAppConfigProvider(
    marketingPrivacyService: MarketingPrivacyService
) : ConfigProvider {
    /**
     * The relay replays its latest value to new subscribers, so fetchInitialConfiguration still
     * gets consent that arrived before it was called.
     */
    private val userConsentRelay = BehaviorRelay.create<UserConsentData>()
    private var manager: TrackerConfigManagement? = null

    init {
        marketingPrivacyService.providerConsentChangesGroup(allProviders)
            .subscribe { group: ProviderConsentStatusGroup ->
                userConsentRelay.accept(group.toUserConsentData())
            }
        userConsentRelay.subscribe { userConsentData ->
            manager?.send(ConfiguratorEvent.ConfigurationChange(userConsentData))
        }
    }

    /**
     * Waits up to 10 seconds for a consent value; on timeout or error it falls back to all flags
     * false and "0".
     */
    override suspend fun fetchInitialConfiguration(): ConsentData =
        userConsentRelay.firstOrError().timeout(10, TimeUnit.SECONDS)
            .onErrorReturnItem(
                UserConsentData(
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    "0"
                )
            ).await()

    override fun connectWithManager(manager: TrackerConfigManagement) {
        this.manager = manager
    }
}
