/*
 * Dagger module that builds the media player's analytics session. provideAdobeTelxSession
 * assembles a FantasyAdobeTelxSession from injected services and the application's display
 * metrics. provideTelxSessionSet then wraps that single session in a set bound under the
 * TELX_SESSION_MEDIA_PLAYER_SET qualifier, so Dagger resolves the session first. Neither provider
 * has a scope annotation, so each injection of either binding can build a fresh session.
 */
package com.solrotix.fantasy.application.injection.telx

import android.app.Application
import com.evtetec.DarkModeService
import com.evtetec.common.DeviceInfo
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.TelxSessionSet
import com.evtetec.helper.app.StringHelper
import com.evtetec.mediaplayer.cast.ChromecastService
import com.evtetec.mediaplayer.player.telx.AdobeTelxSession
import com.evtetec.mydisney.OneIdService
import com.evtetec.telx.TelxSession
import com.evtetec.telx.dependencyinjection.CourierNode
import com.evtetec.telx.watchsdk.MarketingPrivacy
import com.solrotix.billing.BaseUserEntitlementManager
import com.solrotix.fantasy.application.telemetry.FantasyAdobeTelxSession
import com.solrotix.watch.sdk.WatchSdkService
import com.solrotix.watchespn.sdk.DataPrivacyComplianceProvider
import com.solrotix.watchespn.sdk.VODUtils
import dagger.Module
import dagger.Provides

/**
 * Module used for all Telx Sessions related stuff.
 */
@Module
class TelxSessionModule {

    /**
     * Provides the Telx sessions used by the media player.
     */
    @Provides
    @TelxSessionSet("TELX_SESSION_MEDIA_PLAYER_SET")
    fun provideTelxSessionSet(adobeTelxSession: AdobeTelxSession): Set<TelxSession> {
        // The set holds exactly one session; any further session must be listed here to reach
        // consumers of the qualified set.
        return setOf(adobeTelxSession)
    }

    /**
     * The declared return type is the base AdobeTelxSession, so callers see only that type.
     * dssPlayerVersion is an unqualified String, so the graph must hold exactly one unqualified
     * String binding.
     */
    @Provides
    fun provideAdobeTelxSession(
        application: Application,
        watchSdkService: WatchSdkService,
        chromecastService: ChromecastService,
        stringHelper: StringHelper,
        oneIdService: OneIdService,
        baseUserEntitlementManager: BaseUserEntitlementManager,
        deviceInfo: DeviceInfo,
        @CourierNode("ApplicationCourier") courier: Courier,
        dssPlayerVersion: String,
        darkModeService: DarkModeService,
        dataPrivacyComplianceProvider: DataPrivacyComplianceProvider,
        marketingPrivacy: MarketingPrivacy,
        vodUtils: VODUtils
    ): AdobeTelxSession {
        // The Application is used only to read its resources' display metrics, captured once when
        // the session is built.
        return FantasyAdobeTelxSession(
            watchSdkService = watchSdkService,
            chromecastService = chromecastService,
            oneIdService = oneIdService,
            displayMetrics = application.resources.displayMetrics,
            stringHelper = stringHelper,
            baseUserEntitlementManager = baseUserEntitlementManager,
            deviceInfo = deviceInfo,
            courier = courier,
            dssPlayerVersion = dssPlayerVersion,
            darkModeService = darkModeService,
            dataPrivacyComplianceProvider = dataPrivacyComplianceProvider,
            marketingPrivacy = marketingPrivacy,
            vodUtils = vodUtils
        )
    }
}
