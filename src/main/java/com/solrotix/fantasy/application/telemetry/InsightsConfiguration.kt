/*
 * Turns the app's telemetry events into insights calls. Each private extension registers, on an
 * AdapterManager, a lambda for one event class that receives the event, its context chain and an
 * InsightsReceiver, and converts the event into recordEvent, breadcrumb or signpost begin,
 * attribute and end calls. Most handlers share named signposts such as Startup, Login, DTCAuth,
 * PushNotification, Video, VideoPlayback and imageUpload: a launch or start event begins one,
 * later events add attributes and breadcrumbs, and a success, failure or cancel event ends it.
 * initializeInsights must run before events are published so that the handlers exist. Two
 * file-level variables carry push-notification state between handlers, and the helpers at the end
 * build error texts, session attributes, severities and video attributes.
 */
package com.solrotix.fantasy.application.telemetry

import com.evtetec.fantasygames.googleplayprivacy.agesignals.model.AgeSignalsErrorTelxEvent
import com.evtetec.helper.app.StringHelper
import com.evtetec.insights.core.recorder.Severity
import com.evtetec.insights.core.signpost.Signpost
import com.evtetec.log.android.performance.StartupPerformanceMeasurement
import com.evtetec.mediaplayer.player.telx.PlayerCompleteEvent
import com.evtetec.mediaplayer.player.telx.PlayerDestroyEvent
import com.evtetec.mediaplayer.player.telx.PlayerInitializeEvent
import com.evtetec.mediaplayer.player.telx.PlayerPlayEvent
import com.evtetec.mediaplayer.player.telx.PlayerSeekStartEvent
import com.evtetec.mediaplayer.player.telx.PlayerStoppedEvent
import com.evtetec.mediaplayer.telx.InitVideoCreationEvent
import com.evtetec.mediaplayer.telx.InitVideoCreationFromPlaylistEvent
import com.evtetec.mediaplayer.telx.VideoCreationCancelledEvent
import com.evtetec.mediaplayer.telx.VideoCreationFailedEvent
import com.evtetec.mediaplayer.telx.VideoCreationFinishedEvent
import com.evtetec.mediaplayer.telx.VideoCreationMediaDataAcquiredEvent
import com.evtetec.mvi.relay.BootType
import com.evtetec.mydisney.event.AnonymousLoginErrorEvent
import com.evtetec.mydisney.event.AnonymousLoginEvent
import com.evtetec.mydisney.event.LaunchAnonymousLoginEvent
import com.evtetec.mydisney.event.LaunchLoginEvent
import com.evtetec.mydisney.event.LaunchOneIdInitializationEvent
import com.evtetec.mydisney.event.LaunchRegistrationEvent
import com.evtetec.mydisney.event.LoginCancelledEvent
import com.evtetec.mydisney.event.LoginErrorEvent
import com.evtetec.mydisney.event.LoginEvent
import com.evtetec.mydisney.event.LogoutErrorEvent
import com.evtetec.mydisney.event.OneIdInitializationEvent
import com.evtetec.mydisney.event.OneIdInitializationFailureEvent
import com.evtetec.mydisney.event.OneIdTokenRefreshFailureEvent
import com.evtetec.mydisney.event.RegistrationCancelledEvent
import com.evtetec.mydisney.event.RegistrationErrorEvent
import com.evtetec.mydisney.event.RegistrationEvent
import com.evtetec.paywall.accounthold.event.BaseAccountHoldRoadblockEvent
import com.evtetec.player.data.AuthenticatedMediaSource
import com.evtetec.player.data.AuthorizationType
import com.evtetec.player.data.MediaData
import com.evtetec.player.data.PlayLocation
import com.evtetec.player.data.UnauthenticatedMediaSource
import com.evtetec.purchase.CallToActionTelxEvent
import com.evtetec.purchase.CheckoutTelxEvent
import com.evtetec.purchase.DtcLaunchPaywallEvent
import com.evtetec.purchase.LaunchCustomPaywallFlow
import com.evtetec.purchase.PurchaseErrorTelxEvent
import com.evtetec.purchase.PurchaseFlowCompleteEvent
import com.evtetec.purchase.PurchaseInitializationFailedEvent
import com.evtetec.purchase.PurchaseRestoreErrorEvent
import com.evtetec.purchase.PurchaseTelxEvent
import com.evtetec.purchase.PurchaseUserCancelledEvent
import com.evtetec.telx.AdapterManager
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.insights.receiver.InsightsReceiver
import com.evtetec.webapp.core.analytics.NavigateWebAppTelxEvent
import com.evtetec.webapp.core.analytics.Reset
import com.evtetec.webapp.core.analytics.WebAppLoadError
import com.evtetec.webapp.core.analytics.WebAppLoadEvent
import com.evtetec.webapp.core.analytics.WebAppLoadSuccess
import com.evtetec.webapp.core.analytics.WebAppStartupEvent
import com.solrotix.fantasy.activity.browser.event.WebBrowserInflationFailedEvent
import com.solrotix.fantasy.activity.browser.event.WebViewEvent
import com.solrotix.fantasy.activity.browser.model.InsightsMessageEvent
import com.solrotix.fantasy.activity.browser.model.InsightsSignpostBeginEvent
import com.solrotix.fantasy.activity.browser.model.InsightsSignpostBreadcrumbEvent
import com.solrotix.fantasy.activity.browser.model.InsightsSignpostEndEvent
import com.solrotix.fantasy.activity.browser.view.LoadFallbackReason
import com.solrotix.fantasy.activity.main.AppBlockedInitializationError
import com.solrotix.fantasy.application.telemetry.events.BootstrapRefreshErrorEvent
import com.solrotix.fantasy.application.telemetry.events.FantasyAppCincoNotificationEvent
import com.solrotix.fantasy.application.telemetry.events.FantasyAppNotificationClickedEvent
import com.solrotix.fantasy.application.telemetry.events.FantasyAppNotificationCompleteEvent
import com.solrotix.fantasy.application.telemetry.events.FantasyAppNotificationErrorEvent
import com.solrotix.fantasy.application.telemetry.events.FantasyAppStartupCancelledEvent
import com.solrotix.fantasy.application.telemetry.events.FantasyAppStartupCompleteEvent
import com.solrotix.fantasy.application.telemetry.events.FantasyAppStartupEvent
import com.solrotix.fantasy.application.telemetry.events.FantasyInitializationFailureEvent
import com.solrotix.fantasy.application.telemetry.events.FantasyRetryInitializationEvent
import com.solrotix.fantasy.application.telemetry.events.FantasySlowAppStartupEvent
import com.solrotix.fantasy.application.telemetry.events.LaunchLogoutEvent
import com.solrotix.fantasy.application.telemetry.events.LogoutClosedEvent
import com.solrotix.fantasy.application.telemetry.events.LogoutEvent
import com.solrotix.fantasy.application.telemetry.events.MinorLoginEmailFailed
import com.solrotix.fantasy.lm.football.R
import com.solrotix.fantasygames.notifications.NotificationClickBreadcrumb
import com.solrotix.fantasygames.notifications.NotificationDisplayBreadcrumb
import com.solrotix.fantasygames.notifications.NotificationDisplayErrorEvent
import com.solrotix.fantasygames.notifications.NotificationEmptyEvent
import com.solrotix.fantasygames.notifications.NotificationReceivedTelxEvent
import com.solrotix.image.selector.event.CameraCancelled
import com.solrotix.image.selector.event.CameraPermissionRejectedEvent
import com.solrotix.image.selector.event.CloseImageSelectorTelxEvent
import com.solrotix.image.selector.event.CropContentErrorTelxEvent
import com.solrotix.image.selector.event.ImageSelectionFailed
import com.solrotix.image.selector.event.ImageSelectorEvent
import com.solrotix.image.selector.event.LoadFromGalleryErrorEvent
import com.solrotix.image.selector.event.OpenImageSelectorTelxEvent
import com.solrotix.image.selector.event.SelectImageTelxEvent
import com.solrotix.image.selector.event.StoragePermissionRejectedEvent
import com.solrotix.image.selector.event.UploadFailTelxEvent
import com.melrolio.fantasyservice.notification.NotificationNoopEvent
import com.melrolio.fantasyservice.notification.NotificationTrackingFailure

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * RxJava subscription for the push-notification timeout armed by the notification-click handler.
 * It is replaced on each click and disposed and cleared by the notification-complete handler and
 * by a web app load success. Being top-level, one value exists per process and is shared by every
 * AdapterManager that ran initializeInsights.
 */
private var timer: Disposable? = null
/**
 * Web app id taken from the last notification click. The load-error, load-success and navigate
 * handlers compare incoming web app ids against it to decide whether the PushNotification signpost
 * should end too. It is cleared by a matching navigation and by Reset.
 */
private var notificationWebAppId: String? = null
/**
 * Registers every insights handler on this AdapterManager in one pass. Handlers that fall back to
 * localized texts receive stringHelper. Only the notification-click handler uses timerScheduler,
 * which defaults to the RxJava computation scheduler and can be swapped for another Scheduler to
 * drive the timeout.
 */
fun AdapterManager.initializeInsights(
    stringHelper: StringHelper,
    timerScheduler: Scheduler = Schedulers.computation(),
) {
    // The startup group comes first: begin, slow-step flags, completion, failures, browser
    // inflation failure, retry, cancellation and bootstrap refresh error all act on the Startup
    // signpost.
    addAdapterFantasyAppStartupTelxEvent()
    addAdapterFantasySlowInitializationTelxEvent()
    addAdapterFantasyAppStartupCompleteTelxEvent()
    addAdapterFantasyInitializationFailureTelxEvent()
    addAdapterAgeSignalsErrorTelxEvent()
    addAdapterWebBrowserInflateFailureEvent()
    addAdapterFantasyRetryInitializationTelxEvent()
    addAdapterFantasyAppStartupCancelledEvent()
    addAdapterBootstrapRefreshErrorTelxEvent(stringHelper)
    // These four forward messages and signposts that arrive as InsightsMessageEvent and
    // InsightsSignpost*Event objects. Their signpost ids and names come from the event rather than
    // from constants in this file.
    addAdapterInsightsMessageTelxEvent()
    addAdapterInsightsSignpostBeginTelxEvent()
    addAdapterInsightsSignpostBreadcrumbTelxEvent()
    addAdapterInsightsSignpostEndTelxEvent(stringHelper)
    addAdapterLaunchAnonymousLoginTelxEvent()
    addAdapterAnonymousLoginTelxEvent()
    addAdapterAnonymousLoginErrorTelxEvent(stringHelper)
    addAdapterLaunchLoginTelxEvent()
    addAdapterLoginErrorTelxEvent(stringHelper)
    addAdapterLoginTelxEvent()
    addAdapterLoginCancelledTelxEvent(stringHelper)
    addAdapterLaunchLogoutTelxEvent()
    addAdapterLogoutTelxEvent()
    addAdapterLogoutErrorTelxEvent(stringHelper)
    addAdapterLogoutClosedTelxEvent(stringHelper)
    addAdapterLaunchRegistrationTelxEvent()
    addAdapterRegistrationErrorTelxEvent(stringHelper)
    addAdapterRegistrationTelxEvent()
    addAdapterRegistrationCancelledTelxEvent(stringHelper)
    // The DTCAuth chain begins with DtcLaunchPaywallEvent and is ended by purchase success,
    // purchase errors, flow completion, user cancellation or a custom paywall flow.
    addAdapterDtcLaunchPaywallTelxEvent()
    addAdapterCheckoutTelxEvent()
    addAdapterPurchaseErrorTelxEvent(stringHelper)
    addAdapterPurchaseTelxEvent()
    addAdapterPurchaseRestoreErrorTelxEvent(stringHelper)
    addAdapterPurchaseFlowCompleteTelxEvent()
    addAdapterPurchaseInitializationFailedTelxEvent(stringHelper)
    addAdapterCallToActionTelxEvent()
    addAdapterPurchaseUserCancelledTelxEvent(stringHelper)
    addAdapterLaunchCustomPaywallFlowTelxEvent()
    addAdapterAccountHoldRoadblockEvent()
    addAdapterPlayerDestroyTelxEvent()
    addAdapterPlayerStoppedTelxEvent()
    addAdapterOneIdTokenRefreshFailureTelxEvent()
    addAdapterLaunchOneIdInitializationTelxEvent()
    addAdapterOneIdInitializationTelxEvent()
    addAdapterOneIdInitializationFailureTelxEvent(stringHelper)
    addAdapterMinorLoginEmailFailedTelxEvent()
    // The two notification signposts are PushNotificationReceived, for display, and
    // PushNotification, for a click through to its web app. The latter depends on the shared timer
    // and notificationWebAppId.
    addAdapterNotificationReceivedTelxEvent()
    addAdapterNotificationBreadcrumbTelxEvent()
    addAdapterNotificationDisplayedTelxEvent()
    addAdapterNotificationDisplayErrorTelxEvent()
    addAdapterFantasyAppNotificationTelxEvent(timerScheduler)
    addAdapterNotificationClickBreadcrumbTelxEvent()
    addAdapterFantasyAppCincoNotificationTelxEvent()
    addAdapterFantasyAppNotificationCompleteTelxEvent()
    addAdapterNotificationTrackingSuccessTelxEvent()
    addAdapterNotificationTrackingFailureTelxEvent()
    addAdapterFantasyAppNotificationErrorTelxEvent()
    // Video tracks content creation and VideoPlayback tracks the player. PlayerAd is only updated
    // and ended by the stop and destroy handlers.
    addAdapterInitVideoCreationTelxEvent()
    addAdapterInitVideoCreationFromPlaylistTelxEvent(stringHelper)
    addAdapterVideoCreationMediaDataAcquiredTelxEvent()
    addAdapterVideoCreationFinishedTelxEvent()
    addAdapterVideoCreationFailedTelxEvent(stringHelper)
    addAdapterVideoCreationCancelledTelxEvent(stringHelper)
    addAdapterPlayerInitializeTelxEvent()
    addAdapterPlayerPlayTelxEvent()
    addAdapterPlayerSeekTelxEvent()
    addAdapterPlayerCompleteTelxEvent()
    addAdapterWebAppStartupEventTelxEvent()
    addAdapterWebAppLoadEventTelxEvent()
    addAdapterWebAppLoadSuccessTelxEvent()
    addAdapterWebAppLoadErrorEventTelxEvent()
    addAdapterWebAppNavigateTelxEvent()
    // These register the imageUpload signpost: opened by the selector, breadcrumbed by permission
    // and load events, and ended by upload, crop or close events.
    addAdapterOpenImageSelectorTelxEvent()
    addAdapterRejectCameraPermissionTelxEvent()
    addAdapterRejectStoragePermissionTelxEvent()
    addAdapterSelectImageTelxEvent()
    addAdapterCloseImageSelectorTelxEvent(stringHelper)
    addAdapterUploadSuccessTelxEvent()
    addAdapterUploadFailTelxEvent()
    addAdapterLoadFromGalleryErrorTelxEvent()
    addAdapterLoadFromCameraErrorTelxEvent()
    addAdapterLoadFromCameraCancelledTelxEvent()
    addAdapterCropContentErrorTelxEvent()
    addAdapterCincoEspnWebViewTelxEvent()
    // Reset only clears notificationWebAppId. Its position last in the list has no effect on which
    // events it receives.
    addAdapterResetEvent()
}

/**
 * Records a standalone INFO event that does not touch any signpost. A null productName or
 * programData becomes an empty string, so both attribute keys are always present.
 */
private fun AdapterManager.addAdapterAccountHoldRoadblockEvent() {
    add(BaseAccountHoldRoadblockEvent::class.java, InsightsReceiver::class.java) {
            pEvent: BaseAccountHoldRoadblockEvent,
            _: TelxContextChain,
            subscriber: InsightsReceiver,
        ->
        subscriber.recordEvent(
            name = "accountHoldRoadblock",
            attributes = mutableMapOf(
                "productName" to (pEvent.productName ?: ""),
                "programData" to (pEvent.programData ?: ""),
            ),
            severity = Severity.INFO,
        )
    }
}

private fun AdapterManager.addAdapterAgeSignalsErrorTelxEvent() {
    // Records an ERROR event carrying the event's name and its code converted with toString. No
    // signpost is involved here; the Startup signpost gets its own ageSignalsErrorName attribute
    // from the initialization-failure handler.
    add(AgeSignalsErrorTelxEvent::class.java, InsightsReceiver::class.java) { pEvent: AgeSignalsErrorTelxEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.recordEvent(
            name = "ageSignalsError",
            attributes = mutableMapOf(
                "ageSignalsErrorName" to pEvent.name,
                "error" to pEvent.code.toString(),
            ),
            severity = Severity.ERROR,
        )
    }
}

private fun AdapterManager.addAdapterAnonymousLoginErrorTelxEvent(stringHelper: StringHelper) {
    // Ends the AnonymousLogin signpost begun by LaunchAnonymousLoginEvent as failed. The failure
    // text comes from fetchErrorMessage, so a null reason or a reason with no message still yields
    // a non-null text.
    add(AnonymousLoginErrorEvent::class.java, InsightsReceiver::class.java) { pEvent: AnonymousLoginErrorEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        val error = fetchErrorMessage(pEvent.reason, stringHelper)
        // The ERROR breadcrumb is added before endSignpost so that it is recorded while the
        // signpost is still open; reversing the two calls would send it after the close.
        subscriber.breadcrumb("AnonymousLogin", "CB", Severity.ERROR)
        subscriber.endSignpost("AnonymousLogin", Signpost.Result.Failed(error))
    }
}

private fun AdapterManager.addAdapterAnonymousLoginTelxEvent() {
    // Success counterpart of the error handler above. It adds breadcrumb CA and then closes
    // AnonymousLogin as successful.
    add(AnonymousLoginEvent::class.java, InsightsReceiver::class.java) { _: AnonymousLoginEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.breadcrumb("AnonymousLogin", "CA", Severity.INFO)
        subscriber.endSignpost("AnonymousLogin", Signpost.Result.Success)
    }
}

private fun AdapterManager.addAdapterBootstrapRefreshErrorTelxEvent(stringHelper: StringHelper) {
    // Reports a bootstrap refresh failure as a Startup signpost of its own. A Startup signpost is
    // begun with no attributes and ended at once, failed with the localized
    // failed_refresh_bootstrap text.
    add(BootstrapRefreshErrorEvent::class.java, InsightsReceiver::class.java) { _: BootstrapRefreshErrorEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.beginSignpost("Startup", ConcurrentHashMap())
        subscriber.endSignpost("Startup", Signpost.Result.Failed(stringHelper.retrieve(R.string.failed_refresh_bootstrap)))
    }
}

private fun AdapterManager.addAdapterCallToActionTelxEvent() {
    // Adds breadcrumbs to the open DTCAuth signpost for only three cases: "login" when success is
    // false, "restore" when success is true, and "activated" regardless of success. A failed
    // "restore", a successful "login" and any other callToAction string record nothing.
    add(CallToActionTelxEvent::class.java, InsightsReceiver::class.java) { pEvent: CallToActionTelxEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        when (pEvent.callToAction) {
            "login" -> if (!pEvent.success) {
                subscriber.breadcrumb("DTCAuth", "RN", Severity.INFO)
            }
            "restore" -> if (pEvent.success) {
                subscriber.breadcrumb("DTCAuth", "RI", Severity.INFO)
            }
            "activated" -> subscriber.breadcrumb("DTCAuth", "RH", Severity.INFO)
        }
    }
}

private fun AdapterManager.addAdapterCheckoutTelxEvent() {
    // Records the checkout sku on DTCAuth, with null turned into an empty string, and adds
    // breadcrumbs RD and RE in that order. It leaves the signpost open for the purchase handlers
    // to end.
    add(CheckoutTelxEvent::class.java, InsightsReceiver::class.java) { pEvent: CheckoutTelxEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.setAttributeToSignpost("DTCAuth", "sku", pEvent.sku ?: "")
        subscriber.breadcrumb("DTCAuth", "RD", Severity.INFO)
        subscriber.setAttributeToSignpost("DTCAuth", "sku", pEvent.sku ?: "")
        subscriber.breadcrumb("DTCAuth", "RE", Severity.INFO)
    }
}

private fun AdapterManager.addAdapterDtcLaunchPaywallTelxEvent() {
    // Opens the DTCAuth signpost with paywallNavMethod set from the event's start location and
    // marks it with breadcrumb R. Every other DTCAuth handler assumes this signpost is open.
    add(DtcLaunchPaywallEvent::class.java, InsightsReceiver::class.java) { pEvent: DtcLaunchPaywallEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        val data = ConcurrentHashMap<String, Any>()
        data["paywallNavMethod"] = pEvent.startLocation
        subscriber.beginSignpost("DTCAuth", data)
        subscriber.breadcrumb("DTCAuth", "R", Severity.INFO)
    }
}

private fun AdapterManager.addAdapterFantasyAppCincoNotificationTelxEvent() {
    // Adds the reload flag to the open PushNotification signpost and a breadcrumb, without ending
    // it. Closing it is left to the complete, error, web app or timeout paths.
    add(FantasyAppCincoNotificationEvent::class.java, InsightsReceiver::class.java) { pEvent: FantasyAppCincoNotificationEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.setAttributeToSignpost("PushNotification", "reload", pEvent.reload)
        subscriber.breadcrumb("PushNotification", "CincoWebEngineReceivedNotification", Severity.INFO)
    }
}

private fun AdapterManager.addAdapterFantasyAppNotificationCompleteTelxEvent() {
    // Ends PushNotification as successful with endedAt taken from the event.
    add(FantasyAppNotificationCompleteEvent::class.java, InsightsReceiver::class.java) { pEvent: FantasyAppNotificationCompleteEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.setAttributeToSignpost("PushNotification", "endedAt", pEvent.time)
        subscriber.endSignpost("PushNotification", Signpost.Result.Success)
        // Disposing and clearing the timer stops the pending timeout from firing afterwards and
        // reporting a failure for a signpost that has already succeeded.
        timer?.dispose()
        timer = null
    }
}

private fun AdapterManager.addAdapterFantasyAppNotificationErrorTelxEvent() {
    // Ends PushNotification as failed with the event's own error text, after stamping endedAt.
    add(FantasyAppNotificationErrorEvent::class.java, InsightsReceiver::class.java) { pEvent: FantasyAppNotificationErrorEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.setAttributeToSignpost("PushNotification", "endedAt", pEvent.time)
        subscriber.endSignpost("PushNotification", Signpost.Result.Failed(pEvent.error))
    }
}

private fun AdapterManager.addAdapterFantasyAppNotificationTelxEvent(timerScheduler: Scheduler) {
    // Starts tracking a notification click. It begins the PushNotification signpost with
    // startedAt, deepLink and startup, remembers which web app the click targets, and arms a
    // timeout that fails the signpost unless the complete, web-app-load-success or navigate path
    // ends it first.
    add(FantasyAppNotificationClickedEvent::class.java, InsightsReceiver::class.java) { pEvent: FantasyAppNotificationClickedEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        val data = ConcurrentHashMap<String, Any>()
        // Stored before the signpost begins so that the web app load and navigate handlers can
        // recognize events for this notification's web app.
        notificationWebAppId = pEvent.webAppId
        data["startedAt"] = pEvent.time
        data["deepLink"] = pEvent.deepLink
        data["startup"] = pEvent.startup
        subscriber.beginSignpost("PushNotification", data)
        // A second click before the first resolves disposes the earlier timeout, so only the
        // newest click's timer can fail the signpost.
        timer?.dispose()
        // Fails the signpost if the deep link redirect does not finish in time
        timer = Completable.timer(
            if (pEvent.startup) 25000L else 6000L,
            TimeUnit.MILLISECONDS,
            timerScheduler,
        ).subscribe {
            // Runs on timerScheduler after the delay, which is 25000 ms (25 s) when the click
            // started the app and 6000 ms (6 s) otherwise. For example, a click with startup false
            // and no completion within 6 s ends PushNotification as failed with this text.
            subscriber.endSignpost("PushNotification", Signpost.Result.Failed("Notification deepLink-redirect timed out"))
        }
    }
}

private fun AdapterManager.addAdapterFantasyAppStartupCancelledEvent() {
    // Closes Startup as cancelled, using the description of the event's reason as the cancellation
    // text.
    add(FantasyAppStartupCancelledEvent::class.java, InsightsReceiver::class.java) { pEvent: FantasyAppStartupCancelledEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.endSignpost("Startup", Signpost.Result.Cancelled(pEvent.reason.description))
    }
}

private fun AdapterManager.addAdapterFantasyAppStartupCompleteTelxEvent() {
    // endedAt is set first and the startup measurements are turned into breadcrumbs next, so both
    // are attached before endSignpost closes Startup as successful.
    add(FantasyAppStartupCompleteEvent::class.java, InsightsReceiver::class.java) { pEvent: FantasyAppStartupCompleteEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.setAttributeToSignpost("Startup", "endedAt", pEvent.time)
        setStartupBreadcrumbs(subscriber)
        subscriber.endSignpost("Startup", Signpost.Result.Success)
    }
}

private fun AdapterManager.addAdapterFantasyAppStartupTelxEvent() {
    // Begins the Startup signpost for every boot type except HOT. A hot boot therefore opens no
    // Startup signpost here, even though the completion and failure handlers still try to end one.
    add(FantasyAppStartupEvent::class.java, InsightsReceiver::class.java) { pEvent: FantasyAppStartupEvent, chain: TelxContextChain, subscriber: InsightsReceiver ->
        if (pEvent.bootType != BootType.HOT) {
            val data = ConcurrentHashMap<String, Any>()
            data["retry"] = false
            data["startedAt"] = pEvent.time
            // Stores the enum constant's name in lower case, and adds retry as false to tell this
            // begin apart from the retry handler's.
            data["bootType"] = pEvent.bootType.name.lowercase()
            data["firstAppLaunch"] = pEvent.firstAppLaunch
            data["partialColdBoot"] = pEvent.partialColdBoot
            data["darkModeEnabled"] = pEvent.darkModeEnabled
            // Session attributes come from the first FantasyApplicationTelxContext found in the
            // chain. Without one, fetchUserSessionData supplies "logged in" false and an empty
            // "swid".
            data.putAll(fetchUserSessionData(chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()))
            subscriber.beginSignpost("Startup", data)
        }
    }
}

private fun AdapterManager.addAdapterFantasyInitializationFailureTelxEvent() {
    // Fails the Startup signpost with the initialization error's code as its text.
    add(FantasyInitializationFailureEvent::class.java, InsightsReceiver::class.java) { pEvent: FantasyInitializationFailureEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        val error = pEvent.initializationError
        (error as? AppBlockedInitializationError)?.errorName?.let { errorName ->
            subscriber.setAttributeToSignpost("Startup", "ageSignalsErrorName", errorName)
        }
        // Only an AppBlockedInitializationError with a non-null errorName adds
        // ageSignalsErrorName, just before this. The startup breadcrumbs are then written, and the
        // signpost is ended last so that all of them are attached before it closes.
        setStartupBreadcrumbs(subscriber)
        subscriber.endSignpost("Startup", Signpost.Result.Failed(error.getErrorCode()))
    }
}

private fun AdapterManager.addAdapterFantasyRetryInitializationTelxEvent() {
    // Begins Startup again for a retried initialization with retry set to true, startedAt and the
    // session attributes. Unlike the first begin it carries no bootType, firstAppLaunch,
    // partialColdBoot or darkModeEnabled.
    add(FantasyRetryInitializationEvent::class.java, InsightsReceiver::class.java) { pEvent: FantasyRetryInitializationEvent, chain: TelxContextChain, subscriber: InsightsReceiver ->
        val data = ConcurrentHashMap<String, Any>()
        data["retry"] = true
        data["startedAt"] = pEvent.time
        data.putAll(fetchUserSessionData(chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()))
        subscriber.beginSignpost("Startup", data)
    }
}

private fun AdapterManager.addAdapterFantasySlowInitializationTelxEvent() {
    add(FantasySlowAppStartupEvent::class.java, InsightsReceiver::class.java) { pEvent: FantasySlowAppStartupEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        when (pEvent.reason) {
            // Each fallback reason sets its own boolean flag on Startup: P5_1 for one
            // missing-finish case and P7_1 for the other. CALLBACK_RELOAD records nothing.
            LoadFallbackReason.APP_WRAP_DID_FINISH_LOAD_MISSING -> subscriber.setAttributeToSignpost("Startup", "P5_1", true)
            LoadFallbackReason.CALLBACK_RELOAD -> Unit
            LoadFallbackReason.JAVASCRIPT_DID_FINISH_LOAD_MISSING -> subscriber.setAttributeToSignpost("Startup", "P7_1", true)
        }
    }
}

private fun AdapterManager.addAdapterInsightsMessageTelxEvent() {
    // Forwards an InsightsMessageEvent as a recorded event named by its message. The attributes
    // are session data plus the event's own attributes, and the severity text goes through
    // fetchSeverity.
    add(InsightsMessageEvent::class.java, InsightsReceiver::class.java) { pEvent: InsightsMessageEvent, chain: TelxContextChain, subscriber: InsightsReceiver ->
        val data = mutableMapOf<String, Any>()
        data.putAll(fetchCincoInsightsAttributes(chain, pEvent.attributes))
        // executedAt is written after the merged attributes, so it overrides an executedAt the
        // event supplied. For example, attributes {"executedAt": "x"} with a timestamp give the
        // timestamp's time value.
        pEvent.timestamp?.let { data["executedAt"] = it.time }
        subscriber.recordEvent(pEvent.message, data, fetchSeverity(pEvent.severity))
    }
}

private fun AdapterManager.addAdapterInsightsSignpostBeginTelxEvent() {
    // Begins a signpost whose id comes from the event. startedAt and location are put after the
    // merged attributes and so replace any attribute with the same key; when they are null,
    // nothing is added for them.
    add(InsightsSignpostBeginEvent::class.java, InsightsReceiver::class.java) { pEvent: InsightsSignpostBeginEvent, chain: TelxContextChain, subscriber: InsightsReceiver ->
        val data = ConcurrentHashMap<String, Any>()
        data.putAll(fetchCincoInsightsAttributes(chain, pEvent.attributes))
        pEvent.timestamp?.let { data["startedAt"] = it.time }
        pEvent.location?.let { data["location"] = it }
        subscriber.beginSignpost(pEvent.signpostId, data)
    }
}

private fun AdapterManager.addAdapterInsightsSignpostBreadcrumbTelxEvent() {
    // Adds a named breadcrumb to a caller-chosen signpost after refreshing its attributes with
    // session data and the event's attributes.
    add(InsightsSignpostBreadcrumbEvent::class.java, InsightsReceiver::class.java) { pEvent: InsightsSignpostBreadcrumbEvent, chain: TelxContextChain, subscriber: InsightsReceiver ->
        val signpostId = pEvent.signpostId
        val data = mutableMapOf<String, Any>()
        data.putAll(fetchCincoInsightsAttributes(chain, pEvent.attributes))
        val timestamp = pEvent.timestamp
        // When the event has no timestamp, executedAt is removed from the signpost, so a value
        // left by an earlier breadcrumb is not reported again with this one.
        if (timestamp == null) {
            subscriber.removeAttributeOfSignpost(signpostId, "executedAt")
        } else {
            data["executedAt"] = timestamp.time
        }
        // Attributes are written before the breadcrumb, so they are already on the signpost when
        // the breadcrumb is recorded.
        subscriber.putAttributesToSignpost(signpostId, data)
        subscriber.breadcrumb(signpostId, pEvent.breadcrumbId, Severity.INFO)
    }
}

private fun AdapterManager.addAdapterInsightsSignpostEndTelxEvent(stringHelper: StringHelper) {
    // Ends a caller-named signpost with a result chosen from the event's result string.
    add(InsightsSignpostEndEvent::class.java, InsightsReceiver::class.java) { pEvent: InsightsSignpostEndEvent, chain: TelxContextChain, subscriber: InsightsReceiver ->
        val error = pEvent.error
        val signpostId = pEvent.signpostId
        val data = mutableMapOf<String, Any>()
        data.putAll(fetchCincoInsightsAttributes(chain, pEvent.attributes))
        pEvent.timestamp?.let { data["endedAt"] = it.time }
        pEvent.location?.let { data["location"] = it }
        // The match is exact and case-sensitive: "success", "cancelled" and "failed" map to their
        // results, and anything else, including "Success" or null, gives Unexpected. A missing
        // error text on cancelled or failed falls back to a localized default.
        val result = when (pEvent.result) {
            "success" -> Signpost.Result.Success
            "cancelled" -> Signpost.Result.Cancelled(error ?: stringHelper.retrieve(R.string.signpost_cancelled_without_error_message))
            "failed" -> Signpost.Result.Failed(error ?: stringHelper.retrieve(R.string.signpost_failed_without_error_message))
            else -> Signpost.Result.Unexpected
        }
        // executedAt left by a breadcrumb is removed first, then the final attributes such as
        // endedAt are written, and only then is the signpost ended, so the closing attributes
        // replace any stale per-breadcrumb value.
        subscriber.removeAttributeOfSignpost(signpostId, "executedAt")
        subscriber.putAttributesToSignpost(signpostId, data)
        subscriber.endSignpost(signpostId, result)
    }
}

private fun AdapterManager.addAdapterLaunchAnonymousLoginTelxEvent() {
    // Opens AnonymousLogin with no attributes and marks it with breadcrumb C. The success and
    // error handlers above close it.
    add(LaunchAnonymousLoginEvent::class.java, InsightsReceiver::class.java) { _: LaunchAnonymousLoginEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.beginSignpost("AnonymousLogin", ConcurrentHashMap())
        subscriber.breadcrumb("AnonymousLogin", "C", Severity.INFO)
    }
}

private fun AdapterManager.addAdapterLaunchCustomPaywallFlowTelxEvent() {
    // A custom paywall flow closes DTCAuth as successful after recording the flow's tag and a
    // CustomPaywallFlow breadcrumb.
    add(LaunchCustomPaywallFlow::class.java, InsightsReceiver::class.java) { pEvent: LaunchCustomPaywallFlow, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.setAttributeToSignpost("DTCAuth", "tag", pEvent.tag)
        subscriber.breadcrumb("DTCAuth", "CustomPaywallFlow", Severity.INFO)
        subscriber.endSignpost("DTCAuth", Signpost.Result.Success)
    }
}

private fun AdapterManager.addAdapterLaunchLoginTelxEvent() {
    // Opens the Login signpost with no attributes and records where login started as a breadcrumb.
    add(LaunchLoginEvent::class.java, InsightsReceiver::class.java) { pEvent: LaunchLoginEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.beginSignpost("Login", ConcurrentHashMap())
        // Only the four exact source strings have their own breadcrumb. Any other value, for
        // example "settings", falls to AZ.
        val breadcrumb = when (pEvent.source) {
            "cinco" -> "AB"
            "external" -> "AC"
            "article viewer" -> "AD"
            "onboarding" -> "AA"
            else -> "AZ"
        }
        subscriber.breadcrumb("Login", breadcrumb, Severity.INFO)
    }
}

private fun AdapterManager.addAdapterLaunchLogoutTelxEvent() {
    // Opens Logout and adds breadcrumb B. It is ended by the logout success, error and closed
    // handlers.
    add(LaunchLogoutEvent::class.java, InsightsReceiver::class.java) { _: LaunchLogoutEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.beginSignpost("Logout", ConcurrentHashMap())
        subscriber.breadcrumb("Logout", "B", Severity.INFO)
    }
}

private fun AdapterManager.addAdapterLaunchOneIdInitializationTelxEvent() {
    // Opens OneIdInitialize with retry and startedAt from the event and adds breadcrumb E. The
    // success and failure handlers below end it.
    add(LaunchOneIdInitializationEvent::class.java, InsightsReceiver::class.java) { pEvent: LaunchOneIdInitializationEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        val data = ConcurrentHashMap<String, Any>()
        data["retry"] = pEvent.retry
        data["startedAt"] = pEvent.time
        subscriber.beginSignpost("OneIdInitialize", data)
        subscriber.breadcrumb("OneIdInitialize", "E", Severity.INFO)
    }
}

private fun AdapterManager.addAdapterLaunchRegistrationTelxEvent() {
    // Opens Registration and adds breadcrumb D. It is ended by the registration success, error and
    // cancelled handlers.
    add(LaunchRegistrationEvent::class.java, InsightsReceiver::class.java) { _: LaunchRegistrationEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.beginSignpost("Registration", ConcurrentHashMap())
        subscriber.breadcrumb("Registration", "D", Severity.INFO)
    }
}

private fun AdapterManager.addAdapterLoginCancelledTelxEvent(stringHelper: StringHelper) {
    // Ends Login as cancelled with the localized login_cancelled_by_user text, after adding
    // breadcrumb ACD.
    add(LoginCancelledEvent::class.java, InsightsReceiver::class.java) { _: LoginCancelledEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        val reason = stringHelper.retrieve(R.string.login_cancelled_by_user)
        subscriber.breadcrumb("Login", "ACD", Severity.INFO)
        subscriber.endSignpost("Login", Signpost.Result.Cancelled(reason))
    }
}

private fun AdapterManager.addAdapterLoginErrorTelxEvent(stringHelper: StringHelper) {
    // Ends Login as failed with the fetchErrorMessage text, after adding breadcrumb ACC at ERROR
    // severity.
    add(LoginErrorEvent::class.java, InsightsReceiver::class.java) { pEvent: LoginErrorEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        val reason = fetchErrorMessage(pEvent.reason, stringHelper)
        subscriber.breadcrumb("Login", "ACC", Severity.ERROR)
        subscriber.endSignpost("Login", Signpost.Result.Failed(reason))
    }
}

private fun AdapterManager.addAdapterLoginTelxEvent() {
    // A successful login also adds breadcrumb RL to DTCAuth, which is not ended here, before
    // closing Login with ACB for a newly created account or ACA otherwise.
    add(LoginEvent::class.java, InsightsReceiver::class.java) { pEvent: LoginEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        val breadcrumb = if (pEvent.createdAccount) "ACB" else "ACA"
        subscriber.breadcrumb("DTCAuth", "RL", Severity.INFO)
        subscriber.breadcrumb("Login", breadcrumb, Severity.INFO)
        subscriber.endSignpost("Login", Signpost.Result.Success)
    }
}

private fun AdapterManager.addAdapterLogoutClosedTelxEvent(stringHelper: StringHelper) {
    // A logout closed by the service counts as a cancellation, not a failure. It adds a WARN
    // breadcrumb and ends Logout with the localized reason.
    add(LogoutClosedEvent::class.java, InsightsReceiver::class.java) { _: LogoutClosedEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        val reason = stringHelper.retrieve(R.string.logout_closed_by_did_service)
        subscriber.breadcrumb("Logout", "BC", Severity.WARN)
        subscriber.endSignpost("Logout", Signpost.Result.Cancelled(reason))
    }
}

private fun AdapterManager.addAdapterLogoutErrorTelxEvent(stringHelper: StringHelper) {
    // Ends Logout as failed with the fetchErrorMessage text after breadcrumb BB.
    add(LogoutErrorEvent::class.java, InsightsReceiver::class.java) { pEvent: LogoutErrorEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        val error = fetchErrorMessage(pEvent.reason, stringHelper)
        subscriber.breadcrumb("Logout", "BB", Severity.ERROR)
        subscriber.endSignpost("Logout", Signpost.Result.Failed(error))
    }
}

private fun AdapterManager.addAdapterLogoutTelxEvent() {
    // Ends Logout as successful after breadcrumb BA.
    add(LogoutEvent::class.java, InsightsReceiver::class.java) { _: LogoutEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.breadcrumb("Logout", "BA", Severity.INFO)
        subscriber.endSignpost("Logout", Signpost.Result.Success)
    }
}

private fun AdapterManager.addAdapterMinorLoginEmailFailedTelxEvent() {
    // Records a standalone ERROR event. A throwable without a message yields an empty error
    // attribute rather than the unexpected_error fallback used elsewhere.
    add(MinorLoginEmailFailed::class.java, InsightsReceiver::class.java) { pEvent: MinorLoginEmailFailed, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.recordEvent(
            name = "minorLoginEmailServiceFailed",
            attributes = ConcurrentHashMap<String, Any>().also { map ->
                map["error"] = pEvent.throwable.message ?: ""
            },
            severity = Severity.ERROR,
        )
    }
}

private fun AdapterManager.addAdapterNotificationBreadcrumbTelxEvent() {
    // The optional error is attached to PushNotificationReceived before the breadcrumb, whose name
    // comes from the event. The signpost stays open.
    add(NotificationDisplayBreadcrumb::class.java, InsightsReceiver::class.java) { pEvent: NotificationDisplayBreadcrumb, _: TelxContextChain, subscriber: InsightsReceiver ->
        pEvent.error?.let { error -> subscriber.setAttributeToSignpost("PushNotificationReceived", "error", error) }
        subscriber.breadcrumb("PushNotificationReceived", pEvent.breadcrumb, Severity.INFO)
    }
}

private fun AdapterManager.addAdapterNotificationClickBreadcrumbTelxEvent() {
    // Marks the PushNotification signpost with savePendingDeepLink without ending it.
    add(NotificationClickBreadcrumb::class.java, InsightsReceiver::class.java) { _: NotificationClickBreadcrumb, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.breadcrumb("PushNotification", "savePendingDeepLink", Severity.INFO)
    }
}

private fun AdapterManager.addAdapterNotificationDisplayErrorTelxEvent() {
    // Ends PushNotificationReceived as failed with the event's error text.
    add(NotificationDisplayErrorEvent::class.java, InsightsReceiver::class.java) { pEvent: NotificationDisplayErrorEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.endSignpost("PushNotificationReceived", Signpost.Result.Failed(pEvent.error))
    }
}

private fun AdapterManager.addAdapterNotificationDisplayedTelxEvent() {
    // A NotificationEmptyEvent is what closes PushNotificationReceived as successful.
    add(NotificationEmptyEvent::class.java, InsightsReceiver::class.java) { _: NotificationEmptyEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.endSignpost("PushNotificationReceived", Signpost.Result.Success)
    }
}

private fun AdapterManager.addAdapterNotificationReceivedTelxEvent() {
    // Opens PushNotificationReceived with the notification id, its JSON and the rich-media flag.
    // The display breadcrumb, error and empty handlers continue it.
    add(NotificationReceivedTelxEvent::class.java, InsightsReceiver::class.java) { pEvent: NotificationReceivedTelxEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        val data = ConcurrentHashMap<String, Any>()
        data["notificationId"] = pEvent.notification.notificationId
        // A null JSON payload is stored as an empty string, so the key is always present.
        data["json"] = pEvent.notification.json ?: ""
        data["isRichMediaNotification"] = pEvent.isRichMediaNotification

        subscriber.beginSignpost("PushNotificationReceived", data)
    }
}

private fun AdapterManager.addAdapterNotificationTrackingFailureTelxEvent() {
    // Stores the tracking error on PushNotification and adds an ERROR breadcrumb. Tracking failure
    // does not end the signpost.
    add(NotificationTrackingFailure::class.java, InsightsReceiver::class.java) { pEvent: NotificationTrackingFailure, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.setAttributeToSignpost("PushNotification", "trackingError", pEvent.error)
        subscriber.breadcrumb("PushNotification", "PushNotificationTrackingFailed", Severity.ERROR)
    }
}

private fun AdapterManager.addAdapterNotificationTrackingSuccessTelxEvent() {
    // A NotificationNoopEvent is recorded as a tracking-success breadcrumb on PushNotification.
    // The signpost stays open.
    add(NotificationNoopEvent::class.java, InsightsReceiver::class.java) { _: NotificationNoopEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.breadcrumb("PushNotification", "PushNotificationTrackingSuccess", Severity.INFO)
    }
}

private fun AdapterManager.addAdapterOneIdInitializationFailureTelxEvent(stringHelper: StringHelper) {
    // Reports a OneId initialization failure twice: as a standalone ERROR event with message and
    // cause, and as the failed end of OneIdInitialize with breadcrumb EB.
    add(OneIdInitializationFailureEvent::class.java, InsightsReceiver::class.java) { pEvent: OneIdInitializationFailureEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        val message = fetchErrorMessage(pEvent.reason, stringHelper)
        // The cause goes through the same fallback, so a reason with no cause gives the localized
        // unexpected_error text instead of null.
        val cause = fetchErrorMessage(pEvent.reason.cause, stringHelper)
        subscriber.recordEvent(
            name = "oneIdInitializationFailure",
            attributes = mutableMapOf("message" to message, "cause" to cause),
            severity = Severity.ERROR,
        )
        subscriber.breadcrumb("OneIdInitialize", "EB", Severity.ERROR)
        subscriber.endSignpost("OneIdInitialize", Signpost.Result.Failed(message))
    }
}

private fun AdapterManager.addAdapterOneIdInitializationTelxEvent() {
    // Ends OneIdInitialize as successful after stamping endedAt and adding breadcrumb EA.
    add(OneIdInitializationEvent::class.java, InsightsReceiver::class.java) { pEvent: OneIdInitializationEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.setAttributeToSignpost("OneIdInitialize", "endedAt", pEvent.time)
        subscriber.breadcrumb("OneIdInitialize", "EA", Severity.INFO)
        subscriber.endSignpost("OneIdInitialize", Signpost.Result.Success)
    }
}

private fun AdapterManager.addAdapterOneIdTokenRefreshFailureTelxEvent() {
    // Records a token refresh failure as an ERROR event with no attributes; no signpost is
    // involved.
    add(OneIdTokenRefreshFailureEvent::class.java, InsightsReceiver::class.java) { _: OneIdTokenRefreshFailureEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.recordEvent("oneIdTokenRefreshFailure", mutableMapOf(), Severity.ERROR)
    }
}

private fun AdapterManager.addAdapterPurchaseErrorTelxEvent(stringHelper: StringHelper) {
    // Ends DTCAuth as failed after breadcrumb RF. The event's errorMessage is used only when it is
    // neither null nor empty; for example, "" falls back to the localized paywall_purchase_failed
    // text.
    add(PurchaseErrorTelxEvent::class.java, InsightsReceiver::class.java) { pEvent: PurchaseErrorTelxEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        val reason = stringHelper.retrieve(R.string.paywall_purchase_failed)
        subscriber.breadcrumb("DTCAuth", "RF", Severity.ERROR)
        subscriber.endSignpost("DTCAuth", Signpost.Result.Failed(pEvent.errorMessage?.takeIf { it.isNotEmpty() } ?: reason))
    }
}

private fun AdapterManager.addAdapterPurchaseFlowCompleteTelxEvent() {
    // Closes DTCAuth as successful either way. RM is added only when the user ended up not
    // entitled.
    add(PurchaseFlowCompleteEvent::class.java, InsightsReceiver::class.java) { pEvent: PurchaseFlowCompleteEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        if (!pEvent.entitled) {
            subscriber.breadcrumb("DTCAuth", "RM", Severity.INFO)
        }
        subscriber.endSignpost("DTCAuth", Signpost.Result.Success)
    }
}

private fun AdapterManager.addAdapterPurchaseInitializationFailedTelxEvent(stringHelper: StringHelper) {
    // Ends DTCAuth as failed with the fetchErrorMessage text after breadcrumb RO.
    add(PurchaseInitializationFailedEvent::class.java, InsightsReceiver::class.java) { pEvent: PurchaseInitializationFailedEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        val reason = fetchErrorMessage(pEvent.reason, stringHelper)
        subscriber.breadcrumb("DTCAuth", "RO", Severity.ERROR)
        subscriber.endSignpost("DTCAuth", Signpost.Result.Failed(reason))
    }
}

private fun AdapterManager.addAdapterPurchaseRestoreErrorTelxEvent(stringHelper: StringHelper) {
    add(PurchaseRestoreErrorEvent::class.java, InsightsReceiver::class.java) { pEvent: PurchaseRestoreErrorEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        val reason = pEvent.errorMessage ?: stringHelper.retrieve(R.string.unexpected_error)
        subscriber.breadcrumb("DTCAuth", "RJ", Severity.ERROR)
        subscriber.endSignpost("DTCAuth", Signpost.Result.Failed(reason))
    }
}

private fun AdapterManager.addAdapterPurchaseTelxEvent() {
    // A completed purchase stores the sku, with null as an empty string, adds RG and closes
    // DTCAuth as successful.
    add(PurchaseTelxEvent::class.java, InsightsReceiver::class.java) { pEvent: PurchaseTelxEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.setAttributeToSignpost("DTCAuth", "sku", pEvent.sku ?: "")
        subscriber.breadcrumb("DTCAuth", "RG", Severity.INFO)
        subscriber.endSignpost("DTCAuth", Signpost.Result.Success)
    }
}

private fun AdapterManager.addAdapterPurchaseUserCancelledTelxEvent(stringHelper: StringHelper) {
    // Closes DTCAuth as cancelled with the localized text and no breadcrumb.
    add(PurchaseUserCancelledEvent::class.java, InsightsReceiver::class.java) { _: PurchaseUserCancelledEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        val reason = stringHelper.retrieve(R.string.auth_process_cancelled_by_user)
        subscriber.endSignpost("DTCAuth", Signpost.Result.Cancelled(reason))
    }
}

private fun AdapterManager.addAdapterRegistrationCancelledTelxEvent(stringHelper: StringHelper) {
    // Ends Registration as cancelled with the localized registration_cancelled_by_user text after
    // breadcrumb DD.
    add(RegistrationCancelledEvent::class.java, InsightsReceiver::class.java) { _: RegistrationCancelledEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        val reason = stringHelper.retrieve(R.string.registration_cancelled_by_user)
        subscriber.breadcrumb("Registration", "DD", Severity.INFO)
        subscriber.endSignpost("Registration", Signpost.Result.Cancelled(reason))
    }
}

private fun AdapterManager.addAdapterRegistrationErrorTelxEvent(stringHelper: StringHelper) {
    // Ends Registration as failed with the fetchErrorMessage text after breadcrumb DC.
    add(RegistrationErrorEvent::class.java, InsightsReceiver::class.java) { pEvent: RegistrationErrorEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        val reason = fetchErrorMessage(pEvent.reason, stringHelper)
        subscriber.breadcrumb("Registration", "DC", Severity.ERROR)
        subscriber.endSignpost("Registration", Signpost.Result.Failed(reason))
    }
}

private fun AdapterManager.addAdapterRegistrationTelxEvent() {
    // Closes Registration as successful in both cases. The breadcrumb is DA when an account was
    // created and DB otherwise.
    add(RegistrationEvent::class.java, InsightsReceiver::class.java) { pEvent: RegistrationEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        if (pEvent.createdAccount) {
            subscriber.breadcrumb("Registration", "DA", Severity.INFO)
        } else {
            subscriber.breadcrumb("Registration", "DB", Severity.INFO)
        }
        subscriber.endSignpost("Registration", Signpost.Result.Success)
    }
}

private fun AdapterManager.addAdapterResetEvent() {
    // Only forgets the notification's web app id, so later web app events no longer end
    // PushNotification. The timer and every signpost are left untouched.
    add(Reset::class.java, InsightsReceiver::class.java) { _: Reset, _: TelxContextChain, _: InsightsReceiver ->
        notificationWebAppId = null
    }
}

private fun AdapterManager.addAdapterInitVideoCreationFromPlaylistTelxEvent(stringHelper: StringHelper) {
    // Switching to playlist content replaces the Video signpost. The previous one is closed as
    // cancelled before a new one with the same id begins, so the new begin does not run while the
    // old signpost is open.
    add(InitVideoCreationFromPlaylistEvent::class.java, InsightsReceiver::class.java) { pEvent: InitVideoCreationFromPlaylistEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.endSignpost("Video", Signpost.Result.Cancelled(stringHelper.retrieve(R.string.signpost_cancelled_changed_media_content)))
        val data = ConcurrentHashMap<String, Any>()
        data["videoId"] = pEvent.playableMediaContent.id
        // The location is always the playlist string here, whatever the event's own location might
        // be.
        data["location"] = PlayLocation.Playlist.toAnalyticsString()
        data.putAll(
            gatherVideoAttributes(
                mediaData = pEvent.playableMediaContent.mediaData,
                authorizationType = pEvent.playableMediaContent.authorizationType,
            ),
        )
        subscriber.beginSignpost("Video", data)
    }
}

private fun AdapterManager.addAdapterInitVideoCreationTelxEvent() {
    // Begins the Video signpost with the video id and the play location mapped through
    // toAnalyticsString.
    add(InitVideoCreationEvent::class.java, InsightsReceiver::class.java) { pEvent: InitVideoCreationEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        val videoId = when (val source = pEvent.mediaSource) {
            is AuthenticatedMediaSource -> source.videoId
            is UnauthenticatedMediaSource -> source.videoId
            else -> null
        } ?: ""

        val data = ConcurrentHashMap<String, Any>()
        data["videoId"] = videoId
        data["location"] = pEvent.playLocation.toAnalyticsString()
        subscriber.beginSignpost("Video", data)
    }
}

private fun AdapterManager.addAdapterPlayerCompleteTelxEvent() {
    // Ends VideoPlayback as successful after recording the final playhead position in
    // milliseconds.
    add(PlayerCompleteEvent::class.java, InsightsReceiver::class.java) { pEvent: PlayerCompleteEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.setAttributeToSignpost("VideoPlayback", "playheadPosition", pEvent.currentPositionMilliSeconds)
        subscriber.endSignpost("VideoPlayback", Signpost.Result.Success)
    }
}

private fun AdapterManager.addAdapterPlayerDestroyTelxEvent() {
    // Destroying the player closes both PlayerAd and VideoPlayback as successful. Each first gets
    // the playhead position and a "left" breadcrumb.
    add(PlayerDestroyEvent::class.java, InsightsReceiver::class.java) { pEvent: PlayerDestroyEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.setAttributeToSignpost("PlayerAd", "playheadPosition", pEvent.currentPositionMilliSeconds)
        subscriber.breadcrumb("PlayerAd", "AdLeft", Severity.INFO)
        subscriber.endSignpost("PlayerAd", Signpost.Result.Success)
        subscriber.setAttributeToSignpost("VideoPlayback", "playheadPosition", pEvent.currentPositionMilliSeconds)
        subscriber.breadcrumb("VideoPlayback", "VideoLeft", Severity.INFO)
        subscriber.endSignpost("VideoPlayback", Signpost.Result.Success)
    }
}

private fun AdapterManager.addAdapterPlayerInitializeTelxEvent() {
    // Begins VideoPlayback with the media id, its duration and the shared video attributes.
    add(PlayerInitializeEvent::class.java, InsightsReceiver::class.java) { pEvent: PlayerInitializeEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        val data = ConcurrentHashMap<String, Any>()
        data["videoId"] = pEvent.mediaData.id
        // A null duration is stored as an empty string, so the attribute mixes numeric and text
        // values across events.
        data["duration"] = pEvent.mediaData.durationMilliseconds ?: ""
        data.putAll(gatherVideoAttributes(mediaData = pEvent.mediaData, authorizationType = pEvent.authorizationType))
        subscriber.beginSignpost("VideoPlayback", data)
    }
}

private fun AdapterManager.addAdapterPlayerPlayTelxEvent() {
    // Adds a VideoStart breadcrumb to the open VideoPlayback signpost.
    add(PlayerPlayEvent::class.java, InsightsReceiver::class.java) { _: PlayerPlayEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.breadcrumb("VideoPlayback", "VideoStart", Severity.INFO)
    }
}

private fun AdapterManager.addAdapterPlayerSeekTelxEvent() {
    // Adds a VideoSeek breadcrumb to the open VideoPlayback signpost.
    add(PlayerSeekStartEvent::class.java, InsightsReceiver::class.java) { _: PlayerSeekStartEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.breadcrumb("VideoPlayback", "VideoSeek", Severity.INFO)
    }
}

private fun AdapterManager.addAdapterPlayerStoppedTelxEvent() {
    // Unlike destroy, a stop records the playhead and the "left" breadcrumbs on PlayerAd and
    // VideoPlayback but leaves both signposts open.
    add(PlayerStoppedEvent::class.java, InsightsReceiver::class.java) { pEvent: PlayerStoppedEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.setAttributeToSignpost("PlayerAd", "playheadPosition", pEvent.currentPositionMilliSeconds)
        subscriber.breadcrumb("PlayerAd", "AdLeft", Severity.INFO)

        subscriber.setAttributeToSignpost("VideoPlayback", "playheadPosition", pEvent.currentPositionMilliSeconds)
        subscriber.breadcrumb("VideoPlayback", "VideoLeft", Severity.INFO)
    }
}

private fun AdapterManager.addAdapterVideoCreationCancelledTelxEvent(stringHelper: StringHelper) {
    // Leaving the player before creation finishes closes Video as cancelled with a localized
    // reason.
    add(VideoCreationCancelledEvent::class.java, InsightsReceiver::class.java) { _: VideoCreationCancelledEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.endSignpost("Video", Signpost.Result.Cancelled(stringHelper.retrieve(R.string.signpost_cancelled_left_media_player)))
    }
}

private fun AdapterManager.addAdapterVideoCreationFailedTelxEvent(stringHelper: StringHelper) {
    // Ends Video as failed with the fetchErrorMessage text.
    add(VideoCreationFailedEvent::class.java, InsightsReceiver::class.java) { pEvent: VideoCreationFailedEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.endSignpost("Video", Signpost.Result.Failed(fetchErrorMessage(pEvent.reason, stringHelper)))
    }
}

private fun AdapterManager.addAdapterVideoCreationFinishedTelxEvent() {
    // Ends Video as successful.
    add(VideoCreationFinishedEvent::class.java, InsightsReceiver::class.java) { _: VideoCreationFinishedEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.endSignpost("Video", Signpost.Result.Success)
    }
}

private fun AdapterManager.addAdapterVideoCreationMediaDataAcquiredTelxEvent() {
    // Merges videoName and videoContentType into the already open Video signpost once media data
    // is known. The signpost is not begun or ended here.
    add(VideoCreationMediaDataAcquiredEvent::class.java, InsightsReceiver::class.java) { pEvent: VideoCreationMediaDataAcquiredEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.putAttributesToSignpost("Video", gatherVideoAttributes(mediaData = pEvent.mediaData, authorizationType = pEvent.authorizationType))
    }
}

private fun AdapterManager.addAdapterWebAppLoadErrorEventTelxEvent() {
    // Closes WebAppLoad as failed, with a fixed fallback text when the event has no message.
    add(WebAppLoadError::class.java, InsightsReceiver::class.java) { pEvent: WebAppLoadError, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.setAttributeToSignpost("WebAppLoad", "endedAt", pEvent.time)
        subscriber.endSignpost("WebAppLoad", Signpost.Result.Failed(pEvent.message ?: "Web app failed to load"))

        // When the failing web app is the one a notification click targeted, PushNotification
        // fails with the same text. The timer is not disposed on this path.
        if (pEvent.webAppId == notificationWebAppId) {
            subscriber.endSignpost("PushNotification", Signpost.Result.Failed(pEvent.message ?: "Web app failed to load"))
        }
    }
}

private fun AdapterManager.addAdapterWebAppLoadEventTelxEvent() {
    // Begins WebAppLoad with the plain URL, the modified URL (empty when null), the web app id and
    // startedAt.
    add(WebAppLoadEvent::class.java, InsightsReceiver::class.java) { pEvent: WebAppLoadEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        val data = ConcurrentHashMap<String, Any>()
        data["webAppUrl"] = pEvent.url
        data["webAppUrlWithQueryParams"] = pEvent.modifiedUrl ?: ""
        data["id"] = pEvent.webAppId
        data["startedAt"] = pEvent.time
        subscriber.beginSignpost("WebAppLoad", data)
    }
}

private fun AdapterManager.addAdapterWebAppLoadSuccessTelxEvent() {
    // Closes WebAppLoad as successful and may also finish the notification flow.
    add(WebAppLoadSuccess::class.java, InsightsReceiver::class.java) { pEvent: WebAppLoadSuccess, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.setAttributeToSignpost("WebAppLoad", "endedAt", pEvent.time)
        subscriber.endSignpost("WebAppLoad", Signpost.Result.Success)
        // Runs only while a notification timeout is armed. Any load success then disposes and
        // clears that timer, but only a load whose webAppId matches notificationWebAppId ends
        // PushNotification as successful. For example, a click for web app "a" followed by a
        // success for "b" ends WebAppLoad and disarms the timeout while PushNotification stays
        // open.
        timer?.let { currentTimer ->
            if (pEvent.webAppId == notificationWebAppId) {
                subscriber.setAttributeToSignpost("PushNotification", "endedAt", pEvent.time)
                subscriber.endSignpost("PushNotification", Signpost.Result.Success)
            }
            currentTimer.dispose()
            timer = null
        }
    }
}

private fun AdapterManager.addAdapterWebAppNavigateTelxEvent() {
    add(NavigateWebAppTelxEvent::class.java, InsightsReceiver::class.java) { pEvent: NavigateWebAppTelxEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        if (pEvent.webAppId == notificationWebAppId) {
            subscriber.setAttributeToSignpost("PushNotification", "endedAt", pEvent.time)
            subscriber.endSignpost("PushNotification", Signpost.Result.Success)
            notificationWebAppId = null
        }
    }
}

private fun AdapterManager.addAdapterWebAppStartupEventTelxEvent() {
    // Records a standalone INFO event with the web app's URL, navigation method, id and startup
    // flag.
    add(WebAppStartupEvent::class.java, InsightsReceiver::class.java) { pEvent: WebAppStartupEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        val data = mutableMapOf<String, Any>()
        data["webAppUrl"] = pEvent.url
        data["navMethod"] = pEvent.navMethod
        data["id"] = pEvent.webAppId
        data["startup"] = pEvent.startup
        subscriber.recordEvent(
            name = "WebAppStartup",
            attributes = data,
            severity = Severity.INFO,
        )
    }
}

private fun AdapterManager.addAdapterWebBrowserInflateFailureEvent() {
    // A failed web browser inflation fails the Startup signpost. The startup breadcrumbs are
    // written first so that they are attached before it closes.
    add(WebBrowserInflationFailedEvent::class.java, InsightsReceiver::class.java) { _: WebBrowserInflationFailedEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        setStartupBreadcrumbs(subscriber)
        subscriber.endSignpost("Startup", Signpost.Result.Failed("Web Browser Inflation Failed"))
    }
}

private fun AdapterManager.addAdapterLoadFromCameraCancelledTelxEvent() {
    // Adds a CameraLoadCancelled breadcrumb to imageUpload without ending it.
    add(CameraCancelled::class.java, InsightsReceiver::class.java) { _: CameraCancelled, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.breadcrumb("imageUpload", "CameraLoadCancelled", Severity.INFO)
    }
}

private fun AdapterManager.addAdapterLoadFromCameraErrorTelxEvent() {
    // An ImageSelectionFailed event adds a CameraLoadError breadcrumb at ERROR severity.
    // imageUpload stays open.
    add(ImageSelectionFailed::class.java, InsightsReceiver::class.java) { _: ImageSelectionFailed, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.breadcrumb("imageUpload", "CameraLoadError", Severity.ERROR)
    }
}

private fun AdapterManager.addAdapterLoadFromGalleryErrorTelxEvent() {
    // Adds a GalleryLoadError breadcrumb at ERROR severity and leaves imageUpload open.
    add(LoadFromGalleryErrorEvent::class.java, InsightsReceiver::class.java) { _: LoadFromGalleryErrorEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.breadcrumb("imageUpload", "GalleryLoadError", Severity.ERROR)
    }
}

private fun AdapterManager.addAdapterOpenImageSelectorTelxEvent() {
    // Opens imageUpload with the request id. The breadcrumb handlers around it add to it, and the
    // close, crop error, upload fail and upload success handlers end it.
    add(OpenImageSelectorTelxEvent::class.java, InsightsReceiver::class.java) { pEvent: OpenImageSelectorTelxEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        val data = ConcurrentHashMap<String, Any>()
        data["requestId"] = pEvent.requestId
        subscriber.beginSignpost("imageUpload", data)
    }
}

private fun AdapterManager.addAdapterCloseImageSelectorTelxEvent(stringHelper: StringHelper) {
    add(CloseImageSelectorTelxEvent::class.java, InsightsReceiver::class.java) { pEvent: CloseImageSelectorTelxEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        val reason = if (pEvent.disclaimerRejected == true) stringHelper.retrieve(R.string.disclaimer_rejected_message) else ""
        subscriber.endSignpost("imageUpload", Signpost.Result.Cancelled(reason))
    }
}

private fun AdapterManager.addAdapterCropContentErrorTelxEvent() {
    // Ends imageUpload as failed with the crop error's message, or an empty text when it has none.
    add(CropContentErrorTelxEvent::class.java, InsightsReceiver::class.java) { pEvent: CropContentErrorTelxEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.endSignpost("imageUpload", Signpost.Result.Failed(pEvent.error.message ?: ""))
    }
}

private fun AdapterManager.addAdapterRejectStoragePermissionTelxEvent() {
    // Adds a StoragePermissionRejected breadcrumb to imageUpload without ending it.
    add(StoragePermissionRejectedEvent::class.java, InsightsReceiver::class.java) { _: StoragePermissionRejectedEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.breadcrumb("imageUpload", "StoragePermissionRejected", Severity.INFO)
    }
}

private fun AdapterManager.addAdapterUploadFailTelxEvent() {
    // Ends imageUpload as failed with the upload error's message, or an empty text when it has
    // none.
    add(UploadFailTelxEvent::class.java, InsightsReceiver::class.java) { pEvent: UploadFailTelxEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.endSignpost("imageUpload", Signpost.Result.Failed(pEvent.error.message ?: ""))
    }
}

private fun AdapterManager.addAdapterUploadSuccessTelxEvent() {
    // An ImageSelectorEvent is what closes imageUpload as successful.
    add(ImageSelectorEvent::class.java, InsightsReceiver::class.java) { _: ImageSelectorEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.endSignpost("imageUpload", Signpost.Result.Success)
    }
}

private fun AdapterManager.addAdapterCincoEspnWebViewTelxEvent() {
    // Records a standalone INFO event carrying the web view's URL.
    add(WebViewEvent::class.java, InsightsReceiver::class.java) { pEvent: WebViewEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.recordEvent(
            name = "CincoEspnWebViewEvent",
            attributes = mutableMapOf("url" to pEvent.url),
            severity = Severity.INFO,
        )
    }
}

private fun AdapterManager.addAdapterRejectCameraPermissionTelxEvent() {
    // Adds a CameraPermissionRejected breadcrumb to imageUpload without ending it.
    add(CameraPermissionRejectedEvent::class.java, InsightsReceiver::class.java) { _: CameraPermissionRejectedEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.breadcrumb("imageUpload", "CameraPermissionRejected", Severity.INFO)
    }
}

private fun AdapterManager.addAdapterSelectImageTelxEvent() {
    // Stores the image origin on imageUpload before adding the SelectImage breadcrumb, so the
    // attribute is already set when the breadcrumb is recorded.
    add(SelectImageTelxEvent::class.java, InsightsReceiver::class.java) { pEvent: SelectImageTelxEvent, _: TelxContextChain, subscriber: InsightsReceiver ->
        subscriber.setAttributeToSignpost("imageUpload", "imageOrigin", pEvent.origin)
        subscriber.breadcrumb("imageUpload", "SelectImage", Severity.INFO)
    }
}

/**
 * Builds a non-null failure text in three steps: the throwable's message, else its simple class
 * name, else the localized unexpected_error string. For example, IOException("timeout") gives
 * "timeout", IllegalStateException() gives "IllegalStateException", and null, or an anonymous
 * class whose simpleName is null, gives the localized text.
 */
private fun fetchErrorMessage(pError: Throwable?, pStringHelper: StringHelper): String {
    val errorMessage = if (pError != null) {
        pError.message ?: pError::class.simpleName
    } else {
        null
    } ?: pStringHelper.retrieve(R.string.unexpected_error)
    return errorMessage
}

/**
 * Session data from the first FantasyApplicationTelxContext in the chain, followed by the event's
 * attributes. With Kotlin's map plus, the right side wins on duplicate keys, so an event attribute
 * named "swid" replaces the session value. Null attributes add nothing.
 */
private fun fetchCincoInsightsAttributes(pChain: TelxContextChain, pAttributes: Map<String, String>?) =
    fetchUserSessionData(pChain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()) + (pAttributes ?: emptyMap())

/**
 * Matches the severity text case-insensitively, so "WARN" and "warn" both give WARN. Any other
 * text, such as "warning" or an empty string, becomes ASSERT.
 */
private fun fetchSeverity(pSeverity: String) = when (pSeverity.lowercase()) {
    "debug" -> Severity.DEBUG
    "error" -> Severity.ERROR
    "info" -> Severity.INFO
    "verbose" -> Severity.VERBOSE
    "warn" -> Severity.WARN
    else -> Severity.ASSERT
}

/**
 * Always returns both keys, even without a context or session: "logged in" (with a space) defaults
 * to false and "swid" to an empty string.
 */
private fun fetchUserSessionData(pFantasyApplicationTelxContext: FantasyApplicationTelxContext?) =
    mapOf(
        "logged in" to (pFantasyApplicationTelxContext?.didSession?.loggedIn ?: false),
        "swid" to (pFantasyApplicationTelxContext?.didSession?.swid ?: ""),
    )

private fun gatherVideoAttributes(
    mediaData: MediaData,
    authorizationType: AuthorizationType,
): Map<String, String> {
    // Maps the authorization type to the content-type label, with E_PLUS reported as "DTC". Any
    // other value becomes "unknown".
    val contentType = when (authorizationType) {
        AuthorizationType.OPEN -> "OPEN"
        AuthorizationType.VIDEO_ON_DEMAND -> "VOD"
        AuthorizationType.TVE -> "TVE"
        AuthorizationType.E_PLUS -> "DTC"
        else -> "unknown"
    }
    return mapOf(
        "videoName" to mediaData.title,
        "videoContentType" to contentType,
    )
}

/**
 * The when has no else branch, so a new PlayLocation subtype must get a label here for this to
 * compile. WebVal passes its own location text through unchanged.
 */
private fun PlayLocation.toAnalyticsString() = when (this) {
    PlayLocation.NewsFeed -> "news feed"
    is PlayLocation.Story -> "story"
    PlayLocation.PushNotification -> "push notification"
    PlayLocation.PlayerCard -> "player card"
    PlayLocation.Playlist -> "playlist"
    is PlayLocation.WebVal -> location
}

private fun setStartupBreadcrumbs(pSubscriber: InsightsReceiver) {
    // Each entry pairs a startup step name with a possibly null time. Entries with a null time are
    // skipped entirely.
    val attributes = StartupPerformanceMeasurement.finishMeasure()
    attributes.forEach { (key, value) ->
        val time = value
        if (time != null) {
            // The single timeToExecute attribute is overwritten for each step just before that
            // step's breadcrumb, pairing the time with that breadcrumb. For example, {"A": 120,
            // "B": null, "C": 300} sets 120 then crumb A, skips B, and sets 300 then crumb C.
            pSubscriber.setAttributeToSignpost("Startup", "timeToExecute", time)
            pSubscriber.breadcrumb("Startup", key, Severity.INFO)
        }
    }
    // Removed after the loop so the last step's time is not on Startup when the caller ends it.
    // Every caller calls this before endSignpost("Startup").
    pSubscriber.removeAttributeOfSignpost("Startup", "timeToExecute")
}
