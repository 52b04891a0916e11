/*
 * Provides the player view and the services it is built from. provideAdEngineService,
 * provideBamAuthenticator and provideViewHelpers each return a type that provideView takes as a
 * parameter. provideView passes all its inputs positionally into BtmpView, together with a tagged
 * exception handler and a fixed false. The COURIER_MEDIA_PLAYER courier and the
 * SessionAnalyticsCallback have the same qualifier and type as values built in BtmpSessionModule.
 * PlayerControlResources is the type BtmpViewModelModule reads from the fragment arguments.
 */
package com.evtetec.mediaplayer.player.btmp.injection

import android.app.Application
import androidx.savedstate.c
import com.evtetec.advertising.id.AdvertisingIdService
import com.evtetec.common.DeviceInfo
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.gam.ServerSideAdService
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.helper.app.DrawableHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.mediaplayer.data.PlayerConfiguration
import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.mediaplayer.player.DisneyMediaPrivacy
import com.evtetec.mediaplayer.player.ad.AdEngineService
import com.evtetec.mediaplayer.player.btmp.DssDrmInfoDelegate
import com.evtetec.mediaplayer.player.btmp.closedcaption.ClosedCaptionActionProvider
import com.evtetec.mediaplayer.player.btmp.view.BtmpView
import com.evtetec.mediaplayer.player.relay.VideoMetricsRelay
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper
import com.evtetec.mvi.view.helper.activity.MenuHelper
import com.evtetec.mydisney.OneIdService
import com.evtetec.telx.dependencyinjection.CourierNode
import com.solrotix.billing.BaseUserEntitlementManager
import com.solrotix.billing.BamAuthenticator
import com.solrotix.dss.player.drm.AuthDrmInfoProvider
import com.solrotix.entitlements.EntitlementsRepository
import com.solrotix.watch.sdk.WatchSdkService
import com.solrotix.watchespn.sdk.SessionAnalyticsCallback
import javax.inject.Provider

class BtmpViewModule {

    /**
     * Every argument except the fifth is injected; the fifth is a fixed false. Because the
     * arguments are positional, their order must match the AdEngineService constructor.
     */
    fun provideAdEngineService(
        deviceInfo: DeviceInfo,
        advertisingIdService: AdvertisingIdService,
        oneIdService: OneIdService,
        application: Application,
        disneyMediaPrivacy: DisneyMediaPrivacy
    ): AdEngineService =
        AdEngineService(
            deviceInfo,
            advertisingIdService,
            oneIdService,
            application,
            false,
            disneyMediaPrivacy
        )

    /**
     * Wraps the injected entitlement manager in a new BamAuthenticator.
     */
    fun provideBamAuthenticator(userEntitlementManager: BaseUserEntitlementManager): BamAuthenticator =
        BamAuthenticator(userEntitlementManager)

    @MviScope
    fun provideView(
        btmpFragmentHelper: BtmpFragmentHelper,
        playerControlResources: PlayerControlResources,
        viewHelpers: BtmpViewHelpers,
        closedCaptionActionProvider: Provider<ClosedCaptionActionProvider>,
        watchSdkService: WatchSdkService,
        videoMetricsRelay: VideoMetricsRelay,
        serverSideAdService: ServerSideAdService,
        userEntitlementManager: BaseUserEntitlementManager,
        entitlementsRepository: EntitlementsRepository,
        @CourierNode("COURIER_MEDIA_PLAYER")
        courier: Courier,
        adobeSessionAnalyticsCallback: SessionAnalyticsCallback,
        bamAuthenticator: BamAuthenticator,
        playerConfiguration: PlayerConfiguration,
        drmInfoDelegate: DssDrmInfoDelegate,
        disneyMediaPrivacy: DisneyMediaPrivacy,
        adEngineService: AdEngineService,
        authDrmInfoProvider: AuthDrmInfoProvider,
        savedStateRegistry: c,
        @MviExceptionHandler("VIEW_EXCEPTION_HANDLER")
        exceptionHandler: (String, Throwable) -> Unit,
        stringHelper: StringHelper
    ): BtmpView =
        BtmpView(
            btmpFragmentHelper, playerControlResources, viewHelpers, closedCaptionActionProvider,
            watchSdkService, videoMetricsRelay,
            serverSideAdService, userEntitlementManager, entitlementsRepository,
            courier, adobeSessionAnalyticsCallback, bamAuthenticator,
            playerConfiguration, drmInfoDelegate, disneyMediaPrivacy, adEngineService,
            authDrmInfoProvider, savedStateRegistry,
            { throwable -> exceptionHandler(BtmpView::class.java.simpleName, throwable) },
            stringHelper, false
        )

    /**
     * Only gathers the seven helpers into BtmpViewHelpers, the single viewHelpers argument that
     * provideView accepts.
     */
    fun provideViewHelpers(
        drawableHelper: DrawableHelper,
        activityHelper: ActivityHelper,
        stringHelper: StringHelper,
        menuHelper: MenuHelper,
        toolbarHelper: ActivityToolbarHelper,
        shareHelper: ShareHelper,
        dialogHelper: DialogHelper
    ): BtmpViewHelpers =
        BtmpViewHelpers(
            drawableHelper, activityHelper, stringHelper, menuHelper,
            toolbarHelper, shareHelper, dialogHelper
        )
}
