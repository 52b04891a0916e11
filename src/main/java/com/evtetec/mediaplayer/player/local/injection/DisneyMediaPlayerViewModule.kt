/*
 * Dagger module that assembles the media player view and the collaborators it needs.
 * provideBamAuthenticator, provideAdEngineService and provideViewHelpers each build one object
 * that provideView then receives from the graph by type, alongside bindings supplied elsewhere.
 * Only provideView is scoped, so each MviScope gets one view while the other three methods run
 * again on every request. Two of provideView's inputs are picked by qualifier strings, so changing
 * those strings changes which binding Dagger resolves.
 */
package com.evtetec.mediaplayer.player.local.injection

import android.app.Application

import androidx.savedstate.c_2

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
import com.evtetec.mediaplayer.player.closedcaption.ClosedCaptionActionProvider
import com.evtetec.mediaplayer.player.local.AdEngineService
import com.evtetec.mediaplayer.player.local.DssDrmInfoDelegate
import com.evtetec.mediaplayer.player.local.relay.VideoMetricsRelay
import com.evtetec.mediaplayer.player.local.view.DisneyMediaPlayerView
import com.evtetec.mediaplayer.player.local.view.DisneyMediaPrivacy
import com.evtetec.mediaplayer.playlist.toggle.MediaFeatures
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper
import com.evtetec.mvi.view.helper.activity.MenuHelper
import com.evtetec.telx.dependencyinjection.CourierNode
import com.solrotix.billing.d0
import com.solrotix.billing.g_2
import com.solrotix.dss.player.drm.b_2
import com.solrotix.onboarding.b0
import com.solrotix.watchespn.sdk.SessionAnalyticsCallback
import com.solrotix.watchsdk.y0

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
class DisneyMediaPlayerViewModule {

    /**
     * Wraps the injected userEntitlementManager in a new g_2 each time it is requested;
     * provideView receives this value as bamAuthenticator.
     */
    @Provides
    fun provideBamAuthenticator(
        userEntitlementManager: d0
    ) = g_2(userEntitlementManager)

    /**
     * The fifth constructor argument is always false here, so every AdEngineService built through
     * this module gets the same value for it, and the instance passed to provideView is a fresh
     * one.
     */
    @Provides
    fun provideAdEngineService(deviceInfo: DeviceInfo,
                               advertisingIdService: AdvertisingIdService,
                               oneIdService: b0,
                               application: Application,
                               disneyMediaPrivacy: DisneyMediaPrivacy): AdEngineService =
        AdEngineService(deviceInfo, advertisingIdService, oneIdService, application, false, disneyMediaPrivacy)

    /**
     * Scoped so repeated injections within one MviScope share a single view.
     * ClosedCaptionActionProvider arrives as a Provider, so the view decides when to obtain it.
     * The two-argument exception handler is adapted into a one-argument lambda that always passes
     * DisneyMediaPlayerView's class name as the first argument, so the view only hands over the
     * throwable.
     */
    @Provides
    @MviScope
    fun provideView(
        disneyMediaPlayerFragmentHelper: DisneyMediaPlayerFragmentHelper,
        playerControlResources: PlayerControlResources,
        viewHelpers: DisneyMediaPlayerViewHelpers,
        closedCaptionActionProvider: Provider<ClosedCaptionActionProvider>,
        watchSdkService: y0,
        videoMetricsRelay: VideoMetricsRelay,
        serverSideAdService: ServerSideAdService,
        userEntitlementManager: d0,
        @CourierNode("COURIER_MEDIA_PLAYER")
        courier: Courier,
        adobeSessionAnalyticsCallback: SessionAnalyticsCallback,
        bamAuthenticator: g_2,
        playerConfiguration: PlayerConfiguration,
        drmInfoDelegate: DssDrmInfoDelegate,
        disneyMediaPrivacy: DisneyMediaPrivacy,
        adEngineService: AdEngineService,
        authDrmInfoProvider: b_2,
        savedStateRegistry: c_2,
        @MviExceptionHandler("VIEW_EXCEPTION_HANDLER") exceptionHandler: (String, Throwable) -> Unit,
        mediaFeatures: MediaFeatures
    ): DisneyMediaPlayerView =
        DisneyMediaPlayerView(
            disneyMediaPlayerFragmentHelper,
            playerControlResources,
            viewHelpers,
            closedCaptionActionProvider,
            watchSdkService,
            videoMetricsRelay,
            serverSideAdService,
            userEntitlementManager,
            courier,
            adobeSessionAnalyticsCallback,
            bamAuthenticator,
            playerConfiguration,
            drmInfoDelegate,
            disneyMediaPrivacy,
            adEngineService,
            authDrmInfoProvider,
            savedStateRegistry,
            { throwable -> exceptionHandler.invoke(DisneyMediaPlayerView::class.java.name, throwable) },
            mediaFeatures
        )

    /**
     * Bundles the seven activity and app helpers into one DisneyMediaPlayerViewHelpers, giving
     * provideView a single parameter for them.
     */
    @Provides
    fun provideViewHelpers(
        drawableHelper: DrawableHelper,
        activityHelper: ActivityHelper,
        stringHelper: StringHelper,
        menuHelper: MenuHelper,
        toolbarHelper: ActivityToolbarHelper,
        shareHelper: ShareHelper,
        dialogHelper: DialogHelper
    ) =
        DisneyMediaPlayerViewHelpers(
            drawableHelper,
            activityHelper,
            stringHelper,
            menuHelper,
            toolbarHelper,
            shareHelper,
            dialogHelper
        )
}
