/*
 * Translates app telemetry events into Omniture tracking calls. initializeOmniture registers, on
 * an AdapterManager, one lambda per event class; each lambda receives the event, the
 * TelxContextChain and an OmnitureReceiver. Each lambda pulls the contexts it needs from the chain
 * with findFirst, builds a string-to-string attribute map from them and from the event, and passes
 * it to trackEvent or trackPage. Those two helpers add the map on top of globalAttributes, which
 * reads the same contexts again, so per-event keys replace global keys of the same name. Absent
 * contexts do not stop tracking: fields fall back to empty strings or fixed labels, and
 * unrecognised values are reported as a WarningEvent through the Courier.
 */
package com.solrotix.fantasy.application.telemetry.omniture

import android.content.res.Configuration
import com.evtetec.courier.Courier
import com.evtetec.extensions.optStringWithFallback
import com.evtetec.helper.activity.ShareEvent
import com.evtetec.helper.activity.ShareInteractionEvent
import com.evtetec.mediaplayer.player.shared.titlebar.VideoShareEvent
import com.evtetec.mediaplayer.player.telx.DmpActionEvent
import com.evtetec.mvi.events.TelemetryActivityLifecycleEvent
import com.evtetec.mydisney.event.DeleteAccountEvent
import com.evtetec.mydisney.event.DeleteAccountSuccessEvent
import com.evtetec.mydisney.event.LoginEvent
import com.evtetec.mydisney.event.RegistrationEvent
import com.evtetec.omniture.OmnitureReceiver
import com.evtetec.paywall.AccountLinkContext
import com.evtetec.paywall.accounthold.event.BaseAccountHoldRoadblockEvent
import com.evtetec.paywall.accounthold.event.UpdateAccountPaymentFailEvent
import com.evtetec.paywall.accounthold.event.UpdateAccountPaymentSuccessEvent
import com.evtetec.paywall.models.telx.AccountLinkCompleteEvent
import com.evtetec.paywall.models.telx.AccountLinkFullTakeoverEvent
import com.evtetec.paywall.models.telx.AccountLinkSetupEvent
import com.evtetec.paywall.models.telx.AccountLinkSkipEvent
import com.evtetec.purchase.CheckoutTelxEvent
import com.evtetec.purchase.CommerceTelxContext
import com.evtetec.purchase.PurchaseErrorTelxEvent
import com.evtetec.purchase.PurchaseFullScreenStoryEvent
import com.evtetec.purchase.PurchaseRestoreAttemptedEvent
import com.evtetec.purchase.PurchaseRestoreSuccessEvent
import com.evtetec.purchase.PurchaseTelxEvent
import com.evtetec.telx.AdapterManager
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.event.WarningEvent
import com.evtetec.telx.findFirst
import com.solrotix.articleviewer.event.ArticleChangeEvent
import com.solrotix.articleviewer.event.ArticleShareEvent
import com.solrotix.articleviewer.event.ArticleViewerContext
import com.solrotix.fantasy.activity.browser.event.CincoContentEvent
import com.solrotix.fantasy.application.telemetry.FantasyApplicationTelxContext
import com.solrotix.fantasy.application.telemetry.FantasyCincoTelxContext
import com.solrotix.fantasy.application.telemetry.FantasyRootTelxContext
import com.solrotix.fantasy.application.telemetry.FantasySessionTelxContext
import com.solrotix.fantasy.application.telemetry.SessionSummaryEvent
import com.solrotix.fantasy.application.telemetry.bucketedTime
import com.solrotix.fantasy.application.telemetry.dssId
import com.solrotix.fantasy.application.telemetry.events.LogoutEvent
import com.solrotix.fantasy.application.telemetry.joinValues
import com.solrotix.image.selector.event.ImageSelectorEvent
import org.json.JSONException
import org.json.JSONObject

/**
 * Registers every Omniture adapter on this AdapterManager, one add call per event class, each
 * pairing that class with OmnitureReceiver and a lambda that runs when such an event is delivered.
 */
fun AdapterManager.initializeOmniture(courier: Courier) {
    // The Courier is threaded only into adapters that may send a WarningEvent or build labels
    // through pageName and navMethod.
    addAdapterCincoTelemetryEvent(courier)

    addAdapterResumeTelemetryEvent()
    addAdapterPauseTelemetryEvent()
    addAdapterAppSessionTelemetryEvent()

    addAdapterCheckoutTelxEvent(courier)

    addAdapterContentReactionLoginModalEvent()
    addAdapterContentReactionSummaryEvent()

    addAdapterPurchaseErrorTelxEvent()
    addAdapterPurchaseTelxEvent(courier)
    addAdapterPurchaseRestoreAttemptedTelxEvent()
    addAdapterPurchaseRestoreTelxEvent()
    addAdapterTrackArticleEvent()
    addAdapterAccountLinkFullTakeoverEvent(courier)
    addAdapterAccountLinkSetupEvent(courier)
    addAdapterAccountLinkSkipEvent(courier)
    addAdapterAccountLinkCompleteEvent()
    addAdapterPurchaseFullScreenStoryEvent(courier)
    addAdapterSessionSummaryEvent()
    addAdapterArticleShareEvent()
    addAdapterGenericShareEvent()
    addAdapterVideoShareEvent()
    addAdapterOneIdLoginSuccessEvent()
    addAdapterOneIdLogoutEvent()
    addAdapterBaseAccountHoldRoadblockEvent()
    addAdapterUpdateAccountPaymentSuccessEvent()
    addAdapterUpdateAccountPaymentFailEvent()
    addAdapterDeleteAccountSuccessTelxEvent()
    addAdapterDeleteAccountTelxEvent()
    addAdapterRegistrationEventTelxEvent()
    addAdapterOpenEspnBetSheetEvent()
    addAdapterLaunchEspnBetEvent()
    addAdapterBetAccountLinkUpdateEvent()
    addAdapterEspnBetSummaryEvent()
    addAdapterOpenImageSelectorTelxEvent()
    addAdapterDmpActionEvent()
    addAdapterSocialShareEvent()
}

/**
 * Handles content events from the Cinco side, whose content is a JSON string. Unparsable content
 * is dropped after contentToJson reports a warning, so nothing is tracked for it. Parsed content
 * is copied into the attribute map by toOmnitureMap and then routed as a page view or an action,
 * depending on which name keys it carries.
 */
private fun AdapterManager.addAdapterCincoTelemetryEvent(courier: Courier) {
    add(CincoContentEvent::class.java, OmnitureReceiver::class.java) { event, chain, omnitureListener ->
        event.contentToJson(courier)?.let { jsonObject ->
            val cincoTelxContext = chain.findFirst<FantasyCincoTelxContext>()
            val eventName = eventName(jsonObject)
            // Built before the branch so the page path and the event path both send every
            // remaining JSON key, plus PreviousPage and Referring App from the context.
            val omnitureMap = event.toOmnitureMap(jsonObject, cincoTelxContext)
            val pageName = pageName(jsonObject)
            // A page name wins over an event name. Content carrying both, e.g. PageName=Home and
            // EventName=Tap, is tracked only as the page Home, and the event name is not added to
            // the map.
            if (pageName.isNotEmpty()) {
                omnitureListener.trackPage(pageName, chain, omnitureMap)
            } else if (eventName.isNotEmpty()) {
                // The map is mutable only so this branch can add the event key; the JSON EventName
                // key itself was already filtered out of the copied attributes.
                omnitureMap["event"] = eventName
                omnitureListener.trackEvent(eventName, chain, omnitureMap)
            } else {
                // With neither key present the content is not tracked at all; this warning is the
                // only trace of it.
                courier.send(
                    WarningEvent("Neither $PAGENAME nor $EVENTNAME were found on Cinco Telemetry Callback. No analytics reported.")
                )
            }
        }
    }
}

private fun AdapterManager.addAdapterSocialShareEvent() {
    // Shares reported as ShareInteractionEvent go out under the fixed action name SOCIAL_SHARE
    // through trackSocialShareEvent, with platform and content type taken from the event.
    add(ShareInteractionEvent::class.java, OmnitureReceiver::class.java) { socialShareEvent, chain, omnitureListener ->
        omnitureListener.trackSocialShareEvent(
            chain,
            socialShareEventToOmnitureMap(socialShareEvent)
        )
    }
}

private fun AdapterManager.addAdapterDmpActionEvent() {
    add(DmpActionEvent::class.java, OmnitureReceiver::class.java) { dmpActionEvent, chain, omnitureListener ->
        val event = dmpActionEvent.event
        val dmpData = dmpActionEvent.data

        // The event's own name and data map are passed through unchanged; any data key that
        // matches a global attribute, such as Sport, replaces the global value inside trackEvent.
        omnitureListener.trackEvent(event, chain, dmpData)
    }
}

private fun AdapterManager.addAdapterOpenImageSelectorTelxEvent() {
    // Image selector events carry no data of their own. The page is tracked under a fixed name,
    // and every attribute comes from the Cinco context, each becoming an empty string when that
    // context or the field is absent.
    add(ImageSelectorEvent::class.java, OmnitureReceiver::class.java) { _, chain, omnitureListener ->
        val cincoTelxContext = chain.findFirst<FantasyCincoTelxContext>()

        val pageName = "Logo Image Selector"
        val omnitureMap =
            mapOf(
                "LeagueManager" to cincoTelxContext?.leagueManager.orEmpty(),
                "FantasyTeams" to cincoTelxContext?.teams.orEmpty(),
                "NavMethod" to cincoTelxContext?.navMethod.orEmpty(),
                "Sport" to cincoTelxContext?.sport.orEmpty(),
                "Current Section in App" to cincoTelxContext?.currentSectionInApp.orEmpty(),
                "CincoBuildNumber" to cincoTelxContext?.cincoBuildNumber?.toString().orEmpty()
            )

        omnitureListener.trackPage(pageName, chain, omnitureMap)
    }
}

private fun AdapterManager.addAdapterDeleteAccountTelxEvent() {
    // Uses the same Cinco-derived fields as the image selector adapter, except that NavMethod is
    // fixed to Settings regardless of context.
    add(DeleteAccountEvent::class.java, OmnitureReceiver::class.java) { _, chain, omnitureListener ->
        val cincoTelxContext = chain.findFirst<FantasyCincoTelxContext>()
        // Used as a page name: account deletion goes through trackPage, not trackEvent.
        val event = "Delete Account"
        val omnitureMap =
            mapOf(
                "LeagueManager" to cincoTelxContext?.leagueManager.orEmpty(),
                "FantasyTeams" to cincoTelxContext?.teams.orEmpty(),
                "NavMethod" to "Settings",
                "Sport" to cincoTelxContext?.sport.orEmpty(),
                "Current Section in App" to cincoTelxContext?.currentSectionInApp.orEmpty(),
                "CincoBuildNumber" to cincoTelxContext?.cincoBuildNumber?.toString().orEmpty()
            )

        omnitureListener.trackPage(event, chain, omnitureMap)
    }
}

private fun AdapterManager.addAdapterDeleteAccountSuccessTelxEvent() {
    // Mirrors the delete-account adapter with a different page name; both record NavMethod as
    // Settings.
    add(DeleteAccountSuccessEvent::class.java, OmnitureReceiver::class.java) { _, chain, omnitureListener ->
        val cincoTelxContext = chain.findFirst<FantasyCincoTelxContext>()
        val event = "Account Delete Success"
        val omnitureMap =
            mapOf(
                "LeagueManager" to cincoTelxContext?.leagueManager.orEmpty(),
                "FantasyTeams" to cincoTelxContext?.teams.orEmpty(),
                "NavMethod" to "Settings",
                "Sport" to cincoTelxContext?.sport.orEmpty(),
                "Current Section in App" to cincoTelxContext?.currentSectionInApp.orEmpty(),
                "CincoBuildNumber" to cincoTelxContext?.cincoBuildNumber?.toString().orEmpty()
            )
        omnitureListener.trackPage(event, chain, omnitureMap)
    }
}

private fun AdapterManager.addAdapterBaseAccountHoldRoadblockEvent() {
    // Account-hold roadblocks are tracked as a page view with a fixed name. All custom attributes
    // come from the event itself through toOmnitureMap, not from chain contexts.
    add(BaseAccountHoldRoadblockEvent::class.java, OmnitureReceiver::class.java) { event, chain, omnitureListener ->
        omnitureListener.trackPage("Base Account Hold Roadblock", chain, event.toOmnitureMap())
    }
}

/**
 * Combines fixed commerce labels with two event fields. ProgramData treats null and empty alike:
 * ifEmpty turns an empty string into null, so both fall through to Not Applicable, while a value
 * such as abc is kept.
 */
private fun BaseAccountHoldRoadblockEvent.toOmnitureMap(): Map<String, String> {
    return mapOf(
        "ContentType" to "Commerce",
        "Products" to productName.orEmpty(),
        "ProgramData" to (programData?.ifEmpty { null } ?: "Not Applicable"),
        "PaywallToggleShown" to "No",
        "TogglePlanDefault" to "Not Applicable",
        "PaywallType" to "Account Hold"
    )
}

private fun AdapterManager.addAdapterUpdateAccountPaymentSuccessEvent() {
    // No custom map is passed, so the default empty map applies and only the chain's global
    // attributes are sent with this action.
    add(UpdateAccountPaymentSuccessEvent::class.java, OmnitureReceiver::class.java) { _, chain, omnitureListener ->
        omnitureListener.trackEvent("Update Account Payment Success", chain)
    }
}

private fun AdapterManager.addAdapterUpdateAccountPaymentFailEvent() {
    // As with the payment-success adapter, only the global attributes accompany the action.
    add(UpdateAccountPaymentFailEvent::class.java, OmnitureReceiver::class.java) { _, chain, omnitureListener ->
        omnitureListener.trackEvent("Update Account Payment Fail", chain)
    }
}

private fun AdapterManager.addAdapterSessionSummaryEvent() {
    add(SessionSummaryEvent::class.java, OmnitureReceiver::class.java) { sessionSummaryEvent, chain, omnitureListener ->
        val cincoTelxContext = chain.findFirst<FantasyCincoTelxContext>()
        // The empty referring app replaces the global Referring App value of No Referring App,
        // because trackEvent lets custom attributes override global ones.
        val referringApp = ""

        val omnitureMap = sessionSummaryEvent.toOmnitureMap(cincoTelxContext, referringApp)
        val event = "Fantasy Summary"

        omnitureListener.trackEvent(event, chain, omnitureMap)
    }
}

private fun AdapterManager.addAdapterTrackArticleEvent() {
    // Article views are tracked as a page. Four contexts are looked up, each possibly null, and
    // articleChangeEventMap copes with any of them being absent.
    add(ArticleChangeEvent::class.java, OmnitureReceiver::class.java) { trackArticleEvent, chain, omnitureListener ->
        val applicationTelxContext = chain.findFirst<FantasyApplicationTelxContext>()
        val rootTelxContext = chain.findFirst<FantasyRootTelxContext>()
        val articleViewerContext = chain.findFirst<ArticleViewerContext>()
        val cincoTelxContext = chain.findFirst<FantasyCincoTelxContext>()

        val omnitureMap =
            articleChangeEventMap(
                trackArticleEvent,
                articleViewerContext,
                rootTelxContext,
                applicationTelxContext,
                cincoTelxContext
            )
        val pageName = "Article View"

        omnitureListener.trackPage(pageName, chain, omnitureMap)
    }
}

private fun AdapterManager.addAdapterPurchaseRestoreAttemptedTelxEvent() {
    // The attempted and successful restore adapters differ only in the action name and the restore
    // label; both are sent as actions even though the local holding the name is called pageName.
    add(PurchaseRestoreAttemptedEvent::class.java, OmnitureReceiver::class.java) { purchaseRestoreAttemptedEvent, chain, omnitureListener ->
        val applicationTelxContext = chain.findFirst<FantasyApplicationTelxContext>()
        val rootTelxContext = chain.findFirst<FantasyRootTelxContext>()
        val cincoTelxContext = chain.findFirst<FantasyCincoTelxContext>()

        val omnitureMap = purchaseRestoreAttemptedEvent.toOmnitureMap(applicationTelxContext, cincoTelxContext, rootTelxContext)
        val pageName = "Restore Account - Attempted"

        omnitureListener.trackEvent(pageName, chain, omnitureMap)
    }
}

private fun AdapterManager.addAdapterPurchaseErrorTelxEvent() {
    // The event's contents are ignored; the action carries only the default paywall map built from
    // the contexts.
    add(PurchaseErrorTelxEvent::class.java, OmnitureReceiver::class.java) { _, chain, omnitureListener ->
        val applicationTelxContext = chain.findFirst<FantasyApplicationTelxContext>()
        val rootTelxContext = chain.findFirst<FantasyRootTelxContext>()
        val cincoTelxContext = chain.findFirst<FantasyCincoTelxContext>()

        omnitureListener.trackEvent(
            "Purchase Error",
            chain,
            createOmnitureMapDefaultPaywall(applicationTelxContext, cincoTelxContext, rootTelxContext)
        )
    }
}

private fun AdapterManager.addAdapterPurchaseRestoreTelxEvent() {
    // Same flow as the attempted-restore adapter, with the success action name and label.
    add(PurchaseRestoreSuccessEvent::class.java, OmnitureReceiver::class.java) { purchaseRestoreSuccessEvent, chain, omnitureListener ->
        val applicationTelxContext = chain.findFirst<FantasyApplicationTelxContext>()
        val rootTelxContext = chain.findFirst<FantasyRootTelxContext>()
        val cincoTelxContext = chain.findFirst<FantasyCincoTelxContext>()

        val omnitureMap = purchaseRestoreSuccessEvent.toOmnitureMap(applicationTelxContext, cincoTelxContext, rootTelxContext)
        val pageName = "Restore Account - Success"

        omnitureListener.trackEvent(pageName, chain, omnitureMap)
    }
}

private fun AdapterManager.addAdapterAppSessionTelemetryEvent() {
    add(TelemetryActivityLifecycleEvent.SessionStart::class.java, OmnitureReceiver::class.java) { sessionStart, chain, omnitureListener ->
        var deepLink = sessionStart.intent.extras?.getString(NOTIFICATION_DEEP_LINK).orEmpty()
        val fromPushNotification: Boolean

        // The intent's data URI counts only when there is no push deep link, and in that case the
        // launch is not attributed to a push notification.
        if (deepLink.isBlank()) {
            deepLink = sessionStart.intent.data?.toString().orEmpty()
            fromPushNotification = false
        } else {
            fromPushNotification = true
        }
        // Priority is deep link, then recents, then direct. For example, an intent with no
        // deep-link extra but a data URI gives Link Interception with that URI as Deeplink; with
        // neither, a launch from recent history gives Recents and Deeplink NA.
        val mechanism =
            when {
                deepLink.isNotBlank() -> if (fromPushNotification) "Push Notification" else "Link Interception"
                sessionStart.fromRecentHistory -> "Recents"
                else -> "Direct"
            }
        omnitureListener.trackEvent(
            "App Launch",
            chain,
            mapOf(
                "Mechanism" to mechanism,
                "Screen" to "Unknown Page",
                "Deeplink" to deepLink.ifBlank { "NA" },
                "event" to "App Launch"
            )
        )
    }
}

private fun AdapterManager.addAdapterPauseTelemetryEvent() {
    // Pause only notifies the receiver; the event and chain are ignored and no attributes are
    // built.
    add(TelemetryActivityLifecycleEvent.Pause::class.java, OmnitureReceiver::class.java) { _, _, omnitureListener ->
        omnitureListener.activityPause()
    }
}

private fun AdapterManager.addAdapterResumeTelemetryEvent() {
    add(TelemetryActivityLifecycleEvent.Resume::class.java, OmnitureReceiver::class.java) { resume, chain, omnitureListener ->
        val rootTelxContext = chain.findFirst<FantasyRootTelxContext>()
        // The lifecycle data uses fixed zero counts and location services off. Only the last flag
        // varies, and it is true only when the root context exists and its flag is true.
        val data =
            OmnitureLifecycleEventData(
                totalFavorites = 0,
                leagueFavoritesTotal = 0,
                teamFavoritesTotal = 0,
                locationServicesEnabled = false,
                podcastSubscriptionsTotal = 0,
                hasEspnPlus = rootTelxContext?.hasEspnPlus == true
            )
        // The receiver gets the resumed activity together with the flattened map from toMap, not
        // the global attributes.
        omnitureListener.activityResume(resume.activity, data.toMap())
    }
}

private fun AdapterManager.addAdapterVideoShareEvent() {
    add(VideoShareEvent::class.java, OmnitureReceiver::class.java) { _, chain, omnitureListener ->
        val cincoTelxContext = chain.findFirst<FantasyCincoTelxContext>()

        // Video shares carry no event data. The content type is fixed to video and the event name
        // to SOCIAL_SHARE.
        val omnitureMap = shareEventToOmnitureMap(SOCIAL_SHARE, "video", cincoTelxContext)

        omnitureListener.trackSocialShareEvent(chain, omnitureMap)
    }
}

private fun AdapterManager.addAdapterGenericShareEvent() {
    add(ShareEvent::class.java, OmnitureReceiver::class.java) { shareEvent, chain, omnitureListener ->
        val cincoTelxContext = chain.findFirst<FantasyCincoTelxContext>()
        // Absent analytics fields on the event fall back to the generic labels. The event name
        // only fills the EventName attribute; the tracked action is still SOCIAL_SHARE, set by
        // trackSocialShareEvent.
        val eventName = shareEvent.analyticsEventName ?: "Social Share"
        val contentType = shareEvent.analyticsContentType ?: "unknown"

        val omnitureMap = shareEventToOmnitureMap(eventName, contentType, cincoTelxContext)

        omnitureListener.trackSocialShareEvent(chain, omnitureMap)
    }
}

private fun AdapterManager.addAdapterArticleShareEvent() {
    add(ArticleShareEvent::class.java, OmnitureReceiver::class.java) { articleShareEvent, chain, omnitureListener ->
        val articleViewerContext = chain.findFirst<ArticleViewerContext>()
        val cincoTelxContext = chain.findFirst<FantasyCincoTelxContext>()

        // Builds the map from the article viewer context, with the Cinco context used for teams
        // and the shared share fields.
        val omnitureMap = articleShareEvent.toOmnitureMap(articleViewerContext, cincoTelxContext)
        omnitureListener.trackSocialShareEvent(
            chain,
            omnitureMap
        )
    }
}

private fun AdapterManager.addAdapterCheckoutTelxEvent(courier: Courier) {
    // Checkout is tracked as the Confirm Purchase page, the same string held in CONFIRM_PURCHASE,
    // which later purchase maps report as PreviousPage.
    add(CheckoutTelxEvent::class.java, OmnitureReceiver::class.java) { event, chain, omnitureListener ->
        val applicationTelxContext = chain.findFirst<FantasyApplicationTelxContext>()
        val rootTelxContext = chain.findFirst<FantasyRootTelxContext>()
        val commerceTelxContext = chain.findFirst<CommerceTelxContext>()
        val cincoTelxContext = chain.findFirst<FantasyCincoTelxContext>()

        omnitureListener.trackPage(
            "Confirm Purchase",
            chain,
            event.toOmnitureMap(
                commerceTelxContext,
                applicationTelxContext,
                cincoTelxContext,
                rootTelxContext,
                courier
            )
        )
    }
}

private fun AdapterManager.addAdapterPurchaseFullScreenStoryEvent(courier: Courier) {
    add(PurchaseFullScreenStoryEvent::class.java, OmnitureReceiver::class.java) { event, chain, omnitureListener ->
        val applicationTelxContext = chain.findFirst<FantasyApplicationTelxContext>()
        val rootTelxContext = chain.findFirst<FantasyRootTelxContext>()
        val commerceTelxContext = chain.findFirst<CommerceTelxContext>()
        val cincoTelxContext = chain.findFirst<FantasyCincoTelxContext>()
        // pageName is called here on a possibly null commerce context, so an absent context takes
        // the else branch, sends a warning and yields Unknown Page. toOmnitureMap calls pageName
        // again for purchaseentry and also calls navMethod, so an unknown start location sends
        // more than one warning per event.
        omnitureListener.trackPage(
            commerceTelxContext.pageName(courier),
            chain,
            event.toOmnitureMap(
                commerceTelxContext,
                applicationTelxContext,
                cincoTelxContext,
                rootTelxContext,
                courier
            )
        )
    }
}

private fun AdapterManager.addAdapterAccountLinkCompleteEvent() {
    add(AccountLinkCompleteEvent::class.java, OmnitureReceiver::class.java) { event, chain, omnitureListener ->
        val accountLinkApplicationTelxContext = chain.findFirst<FantasyApplicationTelxContext>()
        val accountLinkRootTelxContext = chain.findFirst<FantasyRootTelxContext>()
        val accountLinkContext = chain.findFirst<AccountLinkContext>()
        val accountLinkCincoTelxContext = chain.findFirst<FantasyCincoTelxContext>()
        // Link completion is an action whose map comes from
        // AccountLinkCompleteEvent.toOmnitureMap, which uses the event's nudge flag. No courier is
        // needed because navMethodWithNudge never sends a warning.
        omnitureListener.trackEvent(
            "ESPN+ - Link Account - Success",
            chain,
            event.toOmnitureMap(
                accountLinkContext,
                accountLinkApplicationTelxContext,
                accountLinkCincoTelxContext,
                accountLinkRootTelxContext
            )
        )
    }
}

private fun AdapterManager.addAdapterAccountLinkSkipEvent(courier: Courier) {
    // Skip and setup send the same default account-link map and differ only in the action name.
    add(AccountLinkSkipEvent::class.java, OmnitureReceiver::class.java) { _, chain, omnitureListener ->
        val accountLinkContext = chain.findFirst<AccountLinkContext>()
        val accountLinkApplicationTelxContext = chain.findFirst<FantasyApplicationTelxContext>()
        val accountLinkCincoTelxContext = chain.findFirst<FantasyCincoTelxContext>()
        val accountLinkRootTelxContext = chain.findFirst<FantasyRootTelxContext>()
        omnitureListener.trackEvent(
            "ESPN+ - Link Account - Not Now",
            chain,
            createOmnitureMapDefaultAccountLink(
                accountLinkContext,
                accountLinkApplicationTelxContext,
                accountLinkCincoTelxContext,
                accountLinkRootTelxContext,
                courier
            )
        )
    }
}

private fun AdapterManager.addAdapterAccountLinkSetupEvent(courier: Courier) {
    // Identical to the skip adapter apart from the action name.
    add(AccountLinkSetupEvent::class.java, OmnitureReceiver::class.java) { _, chain, omnitureListener ->
        val accountLinkContext = chain.findFirst<AccountLinkContext>()
        val accountLinkApplicationTelxContext = chain.findFirst<FantasyApplicationTelxContext>()
        val accountLinkCincoTelxContext = chain.findFirst<FantasyCincoTelxContext>()
        val accountLinkRootTelxContext = chain.findFirst<FantasyRootTelxContext>()
        omnitureListener.trackEvent(
            "ESPN+ - Link Account - Set Up",
            chain,
            createOmnitureMapDefaultAccountLink(
                accountLinkContext,
                accountLinkApplicationTelxContext,
                accountLinkCincoTelxContext,
                accountLinkRootTelxContext,
                courier
            )
        )
    }
}

private fun AdapterManager.addAdapterAccountLinkFullTakeoverEvent(courier: Courier) {
    // The full takeover is a page view rather than an action; its map holds the same keys and
    // values as the default account-link map.
    add(AccountLinkFullTakeoverEvent::class.java, OmnitureReceiver::class.java) { _, chain, omnitureListener ->
        val accountLinkApplicationTelxContext = chain.findFirst<FantasyApplicationTelxContext>()
        val accountLinkRootTelxContext = chain.findFirst<FantasyRootTelxContext>()
        val accountLinkContext = chain.findFirst<AccountLinkContext>()
        val accountLinkCincoTelxContext = chain.findFirst<FantasyCincoTelxContext>()
        omnitureListener.trackPage(
            "ESPN+ - Link Account",
            chain,
            createOmnitureMapAccountLinkFullTakeover(
                accountLinkContext,
                accountLinkApplicationTelxContext,
                accountLinkCincoTelxContext,
                accountLinkRootTelxContext,
                courier
            )
        )
    }
}

private fun AdapterManager.addAdapterPurchaseTelxEvent(courier: Courier) {
    // A completed purchase is tracked as a page view; its map adds order and price details to the
    // shared purchase fields.
    add(PurchaseTelxEvent::class.java, OmnitureReceiver::class.java) { event, chain, omnitureListener ->
        val applicationTelxContext = chain.findFirst<FantasyApplicationTelxContext>()
        val rootTelxContext = chain.findFirst<FantasyRootTelxContext>()
        val commerceTelxContext = chain.findFirst<CommerceTelxContext>()
        val cincoTelxContext = chain.findFirst<FantasyCincoTelxContext>()

        omnitureListener.trackPage(
            "Purchase - Success",
            chain,
            event.toOmnitureMap(
                commerceTelxContext,
                applicationTelxContext,
                cincoTelxContext,
                rootTelxContext,
                courier
            )
        )
    }
}

fun AdapterManager.addAdapterOneIdLoginSuccessEvent() {
    // Both branches go through trackLoginEvent; createdAccount only chooses between the sign-up
    // label and the login label.
    add(LoginEvent::class.java, OmnitureReceiver::class.java) { event, chain, omnitureListener ->
        omnitureListener.trackLoginEvent(if (event.createdAccount) "OneID Sign-up Success" else "OneID Login Success", chain)
    }
}

fun AdapterManager.addAdapterOneIdLogoutEvent() {
    // Logout is an action with Registration Status fixed to Logged In. This replaces the value
    // that globalAttributes derives from the session, because custom attributes win in trackEvent.
    add(LogoutEvent::class.java, OmnitureReceiver::class.java) { _, chain, omnitureListener ->
        val cincoContext = chain.findFirst<FantasyCincoTelxContext>()
        // League and Sport are both filled from this one value, so they always match in this map.
        val sport = cincoContext?.sport
        val eventName = "OneID Logout"
        val omnitureMap =
            mapOf(
                "Method" to "ESPN",
                "Event" to eventName,
                "Action" to "logout",
                "Registration Status" to "Logged In",
                "FantasyTeams" to cincoContext?.teams.orEmpty(),
                "LeagueManager" to cincoContext?.leagueManager.orEmpty(),
                "CincoBuildNumber" to cincoContext?.cincoBuildNumber?.toString().orEmpty(),
                "Current Section in App" to cincoContext?.currentSectionInApp.orEmpty(),
                "PreviousPage" to cincoContext?.previousPage.orEmpty(),
                "Sport" to sport.orEmpty(),
                "EventName" to eventName,
                "League" to sport.orEmpty(),
                "NavMethod" to "Logout"
            )

        omnitureListener.trackEvent(eventName, chain, omnitureMap)
    }
}

/**
 * Registration events produce the same output as LoginEvent, with the label chosen by the same
 * createdAccount flag.
 */
private fun AdapterManager.addAdapterRegistrationEventTelxEvent() {
    add(RegistrationEvent::class.java, OmnitureReceiver::class.java) { event, chain, omnitureListener ->
        omnitureListener.trackLoginEvent(if (event.createdAccount) "OneID Sign-up Success" else "OneID Login Success", chain)
    }
}

/**
 * Shared by the login and registration adapters. The fixed Registration Status of Logged Out
 * overrides the one globalAttributes derives from the session, so these actions report that label
 * whatever the session state is when they are sent.
 */
private fun OmnitureReceiver.trackLoginEvent(
    eventName: String,
    chain: TelxContextChain
) {
    val cincoTelxContext = chain.findFirst<FantasyCincoTelxContext>()
    val omnitureMap =
        mapOf(
            "Method" to "ESPN",
            "Event" to eventName,
            "Action" to "login",
            "Registration Status" to "Logged Out",
            "FantasyTeams" to cincoTelxContext?.teams.orEmpty(),
            "LeagueManager" to cincoTelxContext?.leagueManager.orEmpty(),
            "CincoBuildNumber" to cincoTelxContext?.cincoBuildNumber?.toString().orEmpty(),
            "Current Section in App" to cincoTelxContext?.currentSectionInApp.orEmpty(),
            "PreviousPage" to cincoTelxContext?.previousPage.orEmpty(),
            "Sport" to cincoTelxContext?.sport.orEmpty(),
            "EventName" to eventName,
            "League" to cincoTelxContext?.sport.orEmpty(),
            "NavMethod" to "Sign-In"
        )

    trackEvent(eventName, chain, omnitureMap)
}

fun OmnitureReceiver.trackEvent(
    eventName: String,
    chain: TelxContextChain,
    customAttributes: Map<String, String> = emptyMap()
) {
    // Public entry point for actions. The global attributes are recomputed on every call, and
    // custom attributes are added with map plus, so on a shared key such as Sport or dssid the
    // custom value replaces the global one.
    trackAction(eventName, chain.globalAttributes() + customAttributes)
}

fun OmnitureReceiver.trackPage(
    pageName: String,
    chain: TelxContextChain,
    customAttributes: Map<String, String>
) {
    // Page counterpart of trackEvent with the same merge rule; here the custom map has no default
    // and must be supplied.
    trackState(pageName, chain.globalAttributes() + customAttributes)
}

/**
 * Every share adapter routes through this, so the action name is always SOCIAL_SHARE, and any
 * event-specific name can only appear inside the attributes.
 */
private fun OmnitureReceiver.trackSocialShareEvent(
    chain: TelxContextChain,
    customAttributes: Map<String, String>
) {
    trackEvent(SOCIAL_SHARE, chain, customAttributes)
}

/**
 * The event key is fixed to the share label, and a null method or content type becomes an empty
 * string.
 */
private fun socialShareEventToOmnitureMap(event: ShareInteractionEvent): Map<String, String> {
    return mapOf(
        "event" to "Social Share",
        "Social Platform" to event.method.orEmpty(),
        "ContentType" to event.analyticsContentType.orEmpty()
    )
}

/**
 * Fields common to shares. Content type and event name come from the caller; sport and build
 * number come from the Cinco context and are empty when it is absent.
 */
private fun shareEventToOmnitureMap(
    eventName: String,
    contentType: String,
    cincoTelxContext: FantasyCincoTelxContext?
): Map<String, String> {
    return mapOf(
        "ContentType" to contentType,
        "Sport" to cincoTelxContext?.sport.orEmpty(),
        "EventName" to eventName,
        "CincoBuildNumber" to cincoTelxContext?.cincoBuildNumber?.toString().orEmpty()
    )
}

private fun articleChangeEventMap(
    event: ArticleChangeEvent,
    articleViewerContext: ArticleViewerContext?,
    rootTelxContext: FantasyRootTelxContext?,
    applicationTelxContext: FantasyApplicationTelxContext?,
    cincoTelxContext: FantasyCincoTelxContext?
): Map<String, String> {
    // Most fields fall back to an empty string when their context is absent. Placement and
    // CincoBuildNumber use string templates instead, so an absent context or value appears as the
    // text null. The article ID comes from joinValues over the ID list and the single ID, and
    // PaywallShown and entitlements are derived by the helpers below.
    return mapOf(
        "Placement" to "${articleViewerContext?.placement}",
        "ContentType" to HEADLINE_NEWS,
        "Current Section in App" to (articleViewerContext?.currentSection ?: ""),
        "HasFavorites" to (cincoTelxContext?.hasFavorites ?: ""),
        "NavMethod" to (articleViewerContext?.navMethod ?: ""),
        "Sport" to (articleViewerContext?.sport ?: ""),
        "SportVersion" to (articleViewerContext?.sportVersion ?: ""),
        "Subsection" to (articleViewerContext?.subsection ?: ""),
        "ArticleID" to joinValues(event.articleIds, event.articleId),
        "Columnist" to event.columnist,
        "PaywallShown" to paywallShown(event, rootTelxContext),
        "entitlements" to entitlements(rootTelxContext?.entitlements),
        "LeagueManager" to (articleViewerContext?.leagueManager ?: ""),
        "Referring App" to "",
        "PremiumContent" to event.premium.toAnalyticsString(),
        "dssid" to paywallDssId(applicationTelxContext),
        "FantasyTeams" to (cincoTelxContext?.teams ?: ""),
        "CincoBuildNumber" to "${cincoTelxContext?.cincoBuildNumber}"
    )
}

/**
 * Maps the commerce start location to a paywall page label. Four locations are recognised;
 * anything else, including a null receiver or null analytics, sends a WarningEvent and returns
 * Unknown Page. Because it is declared on the nullable type, it can be called on an absent context
 * and then takes the else branch.
 */
private fun CommerceTelxContext?.pageName(courier: Courier): String {
    return when (this?.analytics?.startLocation) {
        "Article" -> {
            "ESPN+ Story Paywall"
        }
        "ESPN+ Video" -> {
            "ESPN+ Event Paywall"
        }
        "Other" -> {
            "ESPN+ League Paywall"
        }
        "Settings" -> {
            "ESPN+ Product Paywall"
        }
        else -> {
            val warning = WarningEvent("Unknown PageName: ${this?.analytics?.startLocation}")
            courier.send(warning)
            "Unknown Page"
        }
    }
}

private fun PurchaseFullScreenStoryEvent.toOmnitureMap(
    commerceTelxContext: CommerceTelxContext?,
    applicationTelxContext: FantasyApplicationTelxContext?,
    cincoTelxContext: FantasyCincoTelxContext?,
    rootTelxContext: FantasyRootTelxContext?,
    courier: Courier
): Map<String, String> {
    val analyticsData = commerceTelxContext?.analytics?.customData

    // The article, columnist and program data custom entries default to empty strings when the
    // context, its analytics or the key is absent.
    val articleId = analyticsData?.get(ARTICLE_ID) ?: ""
    val columnist = analyticsData?.get(COLUMNIST) ?: ""
    val programData = analyticsData?.get(PROGRAM_DATA) ?: ""
    // Collecting into a set drops duplicate product IDs before products() formats them; for IDs a,
    // a and b the field becomes D2C;a,D2C;b.
    val productIds = products.map { it.productId }.toSet()
    val startLocation = commerceTelxContext?.analytics?.startLocation

    // purchaseEventMap is added last, so its keys replace equal keys here. Both sides compute
    // dssid the same way, so its value does not change.
    val omnitureMap =
        mapOf(
            "CincoBuildNumber" to cincoTelxContext?.cincoBuildNumber?.toString().orEmpty(),
            "ArticleID" to articleId,
            "Columnist" to columnist,
            "ProgramData" to programData,
            "PaywallShown" to "Yes",
            "&&products" to products(productIds),
            "PaywallVisits" to paywallVisits.toString(),
            "purchaseentry" to (commerceTelxContext?.pageName(courier) ?: "Unknown Page"),
            "NavMethod" to navMethod(courier, startLocation),
            "PreviousPage" to paywallPreviousPage(startLocation),
            "dssid" to paywallDssId(applicationTelxContext)
        ) + purchaseEventMap(applicationTelxContext, cincoTelxContext, rootTelxContext)
    return omnitureMap
}

private fun PurchaseTelxEvent.toOmnitureMap(
    commerceTelxContext: CommerceTelxContext?,
    applicationTelxContext: FantasyApplicationTelxContext?,
    cincoTelxContext: FantasyCincoTelxContext?,
    rootTelxContext: FantasyRootTelxContext?,
    courier: Courier
): Map<String, String> {
    // The products string has the form prefix;sku;quantity;price. For example, sku s1 and price
    // 4.99 give D2C;s1;1;4.99.
    val products = "D2C;$sku;$QUANTITY;$price"
    // A null order ID is reported as Not Set rather than left out.
    val purchaseId = orderId ?: "Not Set"
    val sport = cincoTelxContext?.sport
    val startLocation = commerceTelxContext?.analytics?.startLocation
    // Passing the commerce context to purchaseEventMap lets Sport prefer the fantasySport custom
    // data over the Cinco sport.
    val omnitureMap =
        mapOf(
            "PurchaseID" to purchaseId,
            "&&products" to products,
            "PreviousPage" to CONFIRM_PURCHASE,
            "purchaseentry" to (commerceTelxContext?.pageName(courier) ?: "Unknown Page"),
            "NavMethod" to navMethod(courier, startLocation),
            "dssid" to paywallDssId(applicationTelxContext),
            "CincoBuildNumber" to cincoTelxContext?.cincoBuildNumber?.toString().orEmpty(),
            "BuyLocation" to sportsBuyLocation(sport)
        ) + purchaseEventMap(applicationTelxContext, cincoTelxContext, rootTelxContext, commerceTelxContext)
    return omnitureMap
}

private fun AccountLinkCompleteEvent.toOmnitureMap(
    accountLinkContext: AccountLinkContext?,
    applicationTelxContext: FantasyApplicationTelxContext?,
    cincoTelxContext: FantasyCincoTelxContext?,
    rootTelxContext: FantasyRootTelxContext?
): Map<String, String> {
    val origin = accountLinkContext?.origin
    // NavMethod depends on the origin and the event's nudge flag, while PreviousPage depends on
    // the origin alone. A null origin is treated as empty, which selects the non-Settings labels
    // in both helpers.
    val omnitureMap =
        mapOf(
            "CincoBuildNumber" to cincoTelxContext?.cincoBuildNumber?.toString().orEmpty(),
            "NavMethod" to navMethodWithNudge(origin.orEmpty(), nudge),
            "PreviousPage" to accountLinkPreviousPage(origin.orEmpty()),
            "dssid" to paywallDssId(applicationTelxContext)
        ) + purchaseEventMap(applicationTelxContext, cincoTelxContext, rootTelxContext)

    return omnitureMap
}

/**
 * Builds the takeover page map from the link origin through the paywall helpers. An unknown or
 * null origin makes navMethod send a warning and report Unknown Page, while paywallPreviousPage
 * falls back to the league label.
 */
private fun createOmnitureMapAccountLinkFullTakeover(
    accountLinkContext: AccountLinkContext?,
    applicationTelxContext: FantasyApplicationTelxContext?,
    cincoTelxContext: FantasyCincoTelxContext?,
    rootTelxContext: FantasyRootTelxContext?,
    courier: Courier
): Map<String, String> {
    val origin = accountLinkContext?.origin
    val omnitureMap =
        mapOf(
            "CincoBuildNumber" to cincoTelxContext?.cincoBuildNumber?.toString().orEmpty(),
            "NavMethod" to navMethod(courier, origin),
            "PreviousPage" to paywallPreviousPage(origin),
            "dssid" to paywallDssId(applicationTelxContext)
        ) + purchaseEventMap(applicationTelxContext, cincoTelxContext, rootTelxContext)

    return omnitureMap
}

/**
 * Produces the same keys and values as the full-takeover map; only the insertion order of
 * PreviousPage and NavMethod differs.
 */
private fun createOmnitureMapDefaultAccountLink(
    accountLinkContext: AccountLinkContext?,
    applicationTelxContext: FantasyApplicationTelxContext?,
    cincoTelxContext: FantasyCincoTelxContext?,
    rootTelxContext: FantasyRootTelxContext?,
    courier: Courier
): Map<String, String> {
    val origin = accountLinkContext?.origin
    val omnitureMap =
        mapOf(
            "CincoBuildNumber" to cincoTelxContext?.cincoBuildNumber?.toString().orEmpty(),
            "PreviousPage" to paywallPreviousPage(origin),
            "NavMethod" to navMethod(courier, origin),
            "dssid" to paywallDssId(applicationTelxContext)
        ) + purchaseEventMap(applicationTelxContext, cincoTelxContext, rootTelxContext)

    return omnitureMap
}

/**
 * Paywall fallback used for purchase errors. PreviousPage is always the confirm-purchase label,
 * and the rest is the shared purchase map.
 */
private fun createOmnitureMapDefaultPaywall(
    applicationTelxContext: FantasyApplicationTelxContext?,
    cincoTelxContext: FantasyCincoTelxContext?,
    rootTelxContext: FantasyRootTelxContext?
): Map<String, String> {
    val previousPage = CONFIRM_PURCHASE
    val omnitureMap =
        mapOf(
            "PreviousPage" to previousPage,
            "dssid" to paywallDssId(applicationTelxContext)
        ) + purchaseEventMap(applicationTelxContext, cincoTelxContext, rootTelxContext)

    return omnitureMap
}

/**
 * Unlike navMethod, this never warns. Other, null and any unrecognised location all become the
 * league label, and the three known locations are reported unchanged.
 */
private fun paywallPreviousPage(startLocation: String?): String {
    return when (startLocation) {
        "Article" -> {
            "Article"
        }
        "Settings" -> {
            "Settings"
        }
        "ESPN+ Video" -> {
            "ESPN+ Video"
        }
        else -> {
            "ESPN+ League"
        }
    }
}

/**
 * Only a Settings origin, matched without regard to case, keeps its name; every other value,
 * including null, maps to the story paywall label.
 */
private fun accountLinkPreviousPage(navigationMethod: String?): String {
    return when {
        "Settings".equals(navigationMethod, ignoreCase = true) -> {
            "Settings"
        }
        else -> {
            "ESPN+ Story Paywall"
        }
    }
}

/**
 * Common purchase fields merged into every paywall and account-link map. PremiumContent is always
 * No here. The commerce context is optional and affects only Sport, through fantasySport.
 */
private fun purchaseEventMap(
    applicationTelxContext: FantasyApplicationTelxContext?,
    cincoTelxContext: FantasyCincoTelxContext?,
    rootTelxContext: FantasyRootTelxContext?,
    commerceTelxContext: CommerceTelxContext? = null
): Map<String, String> {
    return mapOf(
        "entitlements" to entitlements(rootTelxContext?.entitlements),
        "LeagueManager" to (cincoTelxContext?.leagueManager ?: ""),
        "Sport" to fantasySport(commerceTelxContext, cincoTelxContext),
        "FantasyTeams" to (cincoTelxContext?.teams ?: ""),
        "PremiumContent" to "No",
        "dssid" to paywallDssId(applicationTelxContext)
    )
}

/**
 * Public so other code can compute the same dssid. The logged-in flag passed to dssId comes from
 * userIsLoggedIn, and a null application context passes null session info.
 */
fun paywallDssId(appTelxContext: FantasyApplicationTelxContext?): String {
    return appTelxContext?.bamSdkSessionInfo.dssId(userIsLoggedIn(appTelxContext))
}

/**
 * True only when the application context, its session and the loggedIn flag all exist and the flag
 * is true; any absent piece counts as logged out.
 */
private fun userIsLoggedIn(applicationContext: FantasyApplicationTelxContext?): Boolean {
    return applicationContext?.didSession?.loggedIn == true
}

/**
 * Restore maps add a single restore label to the shared purchase fields without a commerce
 * context, so Sport comes from the Cinco context.
 */
private fun PurchaseRestoreAttemptedEvent.toOmnitureMap(
    applicationTelxContext: FantasyApplicationTelxContext?,
    cincoTelxContext: FantasyCincoTelxContext?,
    rootTelxContext: FantasyRootTelxContext?
): Map<String, String> {
    return mapOf(
        "restore" to "Account Restore - Attempt"
    ) + purchaseEventMap(applicationTelxContext, cincoTelxContext, rootTelxContext)
}

private fun PurchaseRestoreSuccessEvent.toOmnitureMap(
    applicationTelxContext: FantasyApplicationTelxContext?,
    cincoTelxContext: FantasyCincoTelxContext?,
    rootTelxContext: FantasyRootTelxContext?
): Map<String, String> {
    return mapOf(
        "restore" to "Account Restore - Success"
    ) + purchaseEventMap(applicationTelxContext, cincoTelxContext, rootTelxContext)
}

/**
 * Reads the page name under EVENT_PREFIX, whose value equals PAGENAME, so the key used for routing
 * is the same key that cincoKeysToFilterOut strips from the copied attributes. An absent key gives
 * an empty string.
 */
private fun pageName(jsonObject: JSONObject): String = jsonObject.optString(EVENT_PREFIX, "")

/**
 * Passes EVENTNAME and the lower-camel key eventName to optStringWithFallback.
 */
private fun eventName(jsonObject: JSONObject): String = jsonObject.optStringWithFallback(EVENTNAME, "eventName")

/**
 * Parsing failures are caught here and become null after a WarningEvent carrying the exception is
 * sent, which makes the Cinco adapter skip the event.
 */
private fun CincoContentEvent.contentToJson(courier: Courier): JSONObject? {
    return try {
        (JSONObject(content))
    } catch (jsonException: JSONException) {
        courier.send(WarningEvent("Error parsing ${CincoContentEvent::class.java.simpleName} content", jsonException))
        null
    }
}

/**
 * Copies every top-level JSON key except those in cincoKeysToFilterOut, reading each value through
 * getString. It then sets two fixed keys, so they overwrite any same-named keys from the JSON. The
 * result is mutable so the adapter can add the event key.
 */
private fun CincoContentEvent.toOmnitureMap(
    jsonObject: JSONObject,
    cincoTelxContext: FantasyCincoTelxContext?
): MutableMap<String, String> {
    val resultMap: MutableMap<String, String> =
        jsonObject.keys().asSequence()
            .filter { key ->
                // Exclude certain keys that would cause conflict with omniture
                cincoKeysToFilterOut.none { it == key }
            }
            .associateWith { key -> jsonObject.getString(key) }
            .toMutableMap()

    // An absent context or previous page gives an empty string.
    resultMap["PreviousPage"] = cincoTelxContext?.previousPage ?: ""
    resultMap["Referring App"] = "No Referring App"
    return resultMap
}

/**
 * Minute boundaries passed to bucketedTime for the session summary's Time Spent Bucketed field,
 * paired with the minutes suffix.
 */
private val minutesBuckets = listOf(1, 2, 3, 4, 5, 10, 20, 30, 60)

/**
 * Second boundaries passed alongside the minute list, paired with the seconds suffix.
 */
private val secondsBuckets = listOf(1, 10, 20, 30, 40, 50, 60)

/**
 * Keys held back from Cinco JSON. The two name keys drive routing, and SWID is excluded so the
 * global attributes' SWID is not replaced by the content.
 */
private val cincoKeysToFilterOut = listOf(PAGENAME, EVENTNAME, "SWID")

/**
 * Most fields come from the article viewer context, but the shareEventToOmnitureMap part is added
 * last. Its Sport therefore replaces the viewer's Sport with the Cinco sport, and it also adds
 * CincoBuildNumber, ContentType article and EventName.
 */
private fun ArticleShareEvent.toOmnitureMap(
    articleViewerContext: ArticleViewerContext?,
    cincoTelxContext: FantasyCincoTelxContext?
): Map<String, String> = mapOf(
    "ArticleID" to (articleId ?: ""),
    "event" to SOCIAL_SHARE,
    "Current Section in App" to (articleViewerContext?.currentSection ?: ""),
    "Sport" to (articleViewerContext?.sport ?: ""),
    "SportVersion" to (articleViewerContext?.sportVersion ?: ""),
    "FantasyTeams" to (cincoTelxContext?.teams ?: ""),
    "LeagueManager" to (articleViewerContext?.leagueManager ?: ""),
    "PreviousPage" to (articleViewerContext?.previousPage ?: "")
) + shareEventToOmnitureMap(SOCIAL_SHARE, "article", cincoTelxContext)

/**
 * Maps a start location to a NavMethod label. Other becomes the league label, and the other three
 * known locations map to themselves.
 */
private fun navMethod(
    courier: Courier,
    startLocation: String?
): String {
    return when (startLocation) {
        "Other" -> {
            "ESPN+ League"
        }
        "Article" -> {
            "Article"
        }
        "Settings" -> {
            "Settings"
        }
        "ESPN+ Video" -> {
            "ESPN+ Video"
        }
        else -> {
            // Anything else, including null, sends a WarningEvent through the courier and returns
            // Unknown Page.
            WarningEvent("Unknown NavMethod: $startLocation").also(courier::send)
            "Unknown Page"
        }
    }
}

private fun navMethodWithNudge(
    navigationMethod: String,
    nudge: Boolean
): String {
    return when {
        // Settings is matched exactly here, so a lower-case settings origin falls through to the
        // nudge check, whereas accountLinkPreviousPage ignores case. When the origin is not
        // Settings, a true nudge selects the message label; otherwise the plain link label is
        // used.
        navigationMethod == "Settings" -> {
            navigationMethod
        }
        nudge -> {
            "ESPN+ - Link Account - Message"
        }
        else -> {
            "ESPN+ - Link Account"
        }
    }
}

/**
 * Time Spent Raw is the seconds count as text, and Time Spent Bucketed comes from bucketedTime
 * applied to the same seconds with the bucket lists and unit suffixes. Absent Cinco context fields
 * become empty strings.
 */
private fun SessionSummaryEvent.toOmnitureMap(cincoTelxContext: FantasyCincoTelxContext?, referringApp: String): Map<String, String> =
    mapOf(
        "PreviousPage" to (cincoTelxContext?.previousPage ?: ""),
        "Current Section in App" to (cincoTelxContext?.currentSectionInApp ?: ""),
        "Time Spent Raw" to "$sessionTimeSeconds",
        "Time Spent Bucketed" to bucketedTime(
            sessionTimeSeconds,
            minutesBuckets,
            secondsBuckets,
            " minutes",
            " seconds"
        ),
        "Referring App" to referringApp,
        "EventName" to "Fantasy Summary"
    )

private fun CheckoutTelxEvent.toOmnitureMap(
    commerceTelxContext: CommerceTelxContext?,
    applicationTelxContext: FantasyApplicationTelxContext?,
    cincoTelxContext: FantasyCincoTelxContext?,
    rootTelxContext: FantasyRootTelxContext?,
    courier: Courier
): Map<String, String> {
    // The sku goes into the product string through paywallProduct, e.g. sku s1 gives D2C;s1, with
    // no quantity or price.
    val products = paywallProduct(sku)
    val sport = cincoTelxContext?.sport
    val startLocation = commerceTelxContext?.analytics?.startLocation

    // purchaseEventMap comes after the plus, so its dssid and other shared keys override these.
    return mapOf(
        "CincoBuildNumber" to cincoTelxContext?.cincoBuildNumber?.toString().orEmpty(),
        "purchaseentry" to (commerceTelxContext?.pageName(courier) ?: "Unknown Page"),
        "NavMethod" to navMethod(courier, startLocation),
        "BuyLocation" to sportsBuyLocation(sport),
        "&&products" to products,
        "dssid" to paywallDssId(applicationTelxContext)
    ) +
        purchaseEventMap(applicationTelxContext, cincoTelxContext, rootTelxContext, commerceTelxContext)
}

/**
 * Null and empty sets both give the no entitlements label. Otherwise the entries are joined with
 * commas in the set's iteration order, e.g. a and b give a,b.
 */
private fun entitlements(entitlements: Set<String>?): String {
    return if (entitlements.isNullOrEmpty()) {
        "no entitlements"
    } else {
        entitlements.joinToString(",")
    }
}

/**
 * With no sport the plain STORY_BUY label is used; with sport nfl it becomes nfl - Story - Buy.
 */
private fun sportsBuyLocation(sport: String?): String {
    return if (sport.isNullOrEmpty()) {
        STORY_BUY
    } else {
        "$sport - $STORY_BUY"
    }
}

/**
 * The fantasySport custom data value wins when it is non-empty. An absent or empty value falls
 * back to the Cinco sport, then to an empty string.
 */
private fun fantasySport(commerceTelxContext: CommerceTelxContext?, cincoTelxContext: FantasyCincoTelxContext?): String {
    val sport = commerceTelxContext?.analytics?.customData?.get("fantasySport") ?: ""
    return if (sport.isNullOrEmpty()) {
        cincoTelxContext?.sport ?: ""
    } else {
        sport
    }
}

/**
 * Joins the D2C prefix and the sku with a semicolon.
 */
private fun paywallProduct(sku: String?): String {
    return "$DISNEY_AUTHORITY;$sku"
}

/**
 * An empty set gives an empty string rather than a bare prefix. Otherwise every ID gets the D2C;
 * prefix and the entries are separated by commas, so the single ID a gives D2C;a.
 */
private fun products(products: Set<String>): String {
    return if (products.isEmpty()) {
        ""
    } else {
        products.joinToString(separator = ",$DISNEY_AUTHORITY;", prefix = "$DISNEY_AUTHORITY;")
    }
}

private fun paywallShown(
    articleChangeEvent: ArticleChangeEvent,
    rootTelxContext: FantasyRootTelxContext?
): String {
    // A user counts as a subscriber only when the root context exists with a non-empty entitlement
    // set. PaywallShown is Yes only for premium articles seen by non-subscribers: a premium
    // article with a null root context gives Yes, and a non-premium article always gives No.
    val subscriber = rootTelxContext != null && rootTelxContext.entitlements.isNotEmpty()
    return (articleChangeEvent.premium && !subscriber).toAnalyticsString()
}

/**
 * Computes the attributes attached to every action and page. trackEvent and trackPage call it on
 * each send, so the values reflect the chain at that moment. Several fields are fixed literals,
 * and absent contexts yield empty strings or default labels.
 */
private fun TelxContextChain.globalAttributes(): Map<String, String> {
    val applicationTelxContext = findFirst<FantasyApplicationTelxContext>()
    val rootTelxContext = findFirst<FantasyRootTelxContext>()
    val fantasyCincoContext = findFirst<FantasyCincoTelxContext>()
    val sessionTelxContext = findFirst<FantasySessionTelxContext>()

    // Cohort details
    val cohort = applicationTelxContext?.cohorts?.firstOrNull { it.isWholesale() }
    // Only the first wholesale cohort is used. With none, isWholesaleUser stays null and is
    // reported as No, and the provider becomes no provider.
    val isWholesaleUser = cohort?.isWholesale()
    val wholesaleUserProvider = cohort?.provider ?: "no provider"
    val LOGGED_IN = "Logged In"
    val LOGGED_OUT = "Logged Out"

    // Device info
    val timeSinceLaunch = sessionTelxContext?.timeSinceLaunchSeconds?.toString() ?: "0"
    // toOnOffString leaves this empty, rather than off, when the application context or its flag
    // is absent.
    val osLevelAlerts = applicationTelxContext?.notificationsEnabled.toOnOffString()
    val appLevelAlerts = fantasyCincoContext?.appLevelAlerts

    // Device Metadata
    val networkInfo = rootTelxContext?.networkConnection() ?: "No Service"
    // Only an explicit landscape configuration reports Landscape; an absent root context or any
    // other orientation value is reported as Portrait.
    val orientation =
        if (rootTelxContext?.deviceOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            "Landscape"
        } else {
            "Portrait"
        }

    // User Info
    val favorite = fantasyCincoContext?.hasFavorites
    val playsFantasy = fantasyCincoContext?.playsFantasy
    val fantasyAppUser = true
    // These two fall back to string defaults, so when they are absent they read as No and false
    // rather than empty.
    val betAccountLinked = fantasyCincoContext?.betAccountLinked ?: "No"
    val hideBettingValue = fantasyCincoContext?.hideBetting ?: "false"
    val autoplaySetting = ""

    // Metadata
    val cincoBuildNumber = fantasyCincoContext?.cincoBuildNumber
    val airingDetails = "vod"
    val sport = fantasyCincoContext?.sport
    val currentSectionInApp = fantasyCincoContext?.currentSectionInApp
    val leagueManager = fantasyCincoContext?.leagueManager
    val teams = fantasyCincoContext?.teams
    val previewTimeRemaining = ""
    val tveAuthenticated = NO
    val ssoTveAuthenticated = NO
    val affiliateName = "not authenticated"

    // Affiliated data
    val googleAdId = applicationTelxContext?.googleAdId
    // Same computation as paywallDssId, so both dssid values agree for a given chain.
    val appDssId = applicationTelxContext?.bamSdkSessionInfo.dssId(userIsLoggedIn(applicationTelxContext))

    // CincoBuildNumber is stringified, and a null value, which renders as the text null, is
    // replaced with an empty string. League prefers the Cinco league, then the sport, then an
    // empty string.
    return mapOf(
        "Registration Status" to (if (userIsLoggedIn(applicationTelxContext)) LOGGED_IN else LOGGED_OUT),
        "SWID" to (applicationTelxContext?.didSession?.swid.orEmpty()),
        "HasFavorites" to favorite.orEmpty(),
        "Language Code" to rootTelxContext?.languageCode.orEmpty(),
        "orientation" to orientation,
        "AppName" to ESPN_FANTASY,
        "User Agent" to rootTelxContext?.systemAgent.orEmpty(),
        "edition" to "en-us",
        "AdID" to googleAdId.orEmpty(),
        "Autoplay Setting" to autoplaySetting,
        "Plays Fantasy" to playsFantasy.orEmpty(),
        "Fantasy App User" to fantasyAppUser.toAnalyticsString(),
        "dssid" to appDssId,
        "Device" to rootTelxContext?.deviceName.orEmpty(),
        "TimeSinceLaunch" to timeSinceLaunch,
        "Network Connection" to networkInfo,
        "entitlements" to entitlements(rootTelxContext?.entitlements),
        "osLevelAlerts" to osLevelAlerts,
        "appLevelAlerts" to appLevelAlerts.orEmpty(),
        "DarkMode" to rootTelxContext?.isDarkModeEnabled.toAnalyticsString(),
        "dsdeviceid" to applicationTelxContext?.bamSdkSessionInfo?.device?.id.orEmpty(),
        "affiliateName" to affiliateName,
        "tveauthenticated" to tveAuthenticated,
        "ssotveauthenticated" to ssoTveAuthenticated,
        "betaccountlinked" to betAccountLinked,
        "hidebetting" to hideBettingValue,
        "Preview Time Remaining" to previewTimeRemaining,
        "FantasyTeams" to teams.orEmpty(),
        "Sport" to sport.orEmpty(),
        "Current Section in App" to currentSectionInApp.orEmpty(),
        "CincoBuildNumber" to (if (cincoBuildNumber.toString() == "null") "" else cincoBuildNumber.toString()),
        "League" to (fantasyCincoContext?.league ?: sport ?: ""),
        "Referring App" to "No Referring App",
        "LeagueManager" to leagueManager.orEmpty(),
        "isWholesaleUser" to isWholesaleUser.toAnalyticsString(),
        "wholesaleUserProvider" to wholesaleUserProvider,
        "AiringType" to airingDetails,
        "LiveScoring" to "Not Applicable",
        "experimentname" to applicationTelxContext?.remoteFeatureFlags.orEmpty()
    )
}

private fun FantasyRootTelxContext.networkConnection(): String {
    return when {
        // Airplane mode is checked first, so airplane mode with WiFi gives Airplane Mode - Wifi
        // rather than WiFi. Without airplane mode, WiFi wins over any other internet connection,
        // which is reported as Cell, and no connection at all gives No Service.
        airplaneMode -> {
            if (wifiConnected) "Airplane Mode - Wifi" else "Airplane Mode - No Service"
        }
        wifiConnected -> {
            "WiFi"
        }
        internetConnected -> {
            "Cell"
        }
        else -> {
            "No Service"
        }
    }
}

/**
 * Three-way mapping in which null gives an empty string, keeping an unknown setting distinct from
 * off.
 */
private fun Boolean?.toOnOffString(): String {
    return when (this) {
        null -> {
            ""
        }
        true -> {
            "on"
        }
        false -> {
            "off"
        }
    }
}

private const val HEADLINE_NEWS = "HeadlineNews"

private const val PAGENAME = "PageName"
private const val EVENTNAME = "EventName"
/**
 * Has the same value as PAGENAME; pageName reads the routing key through this constant.
 */
private const val EVENT_PREFIX = "PageName"
private const val PROGRAM_DATA = "programData"
private const val ESPN_FANTASY = "Fantasy"
/**
 * Quantity written into every completed-purchase product string.
 */
private const val QUANTITY = 1
private const val SOCIAL_SHARE = "Social Share"
private const val NO = "No"
private const val DISNEY_AUTHORITY = "D2C"

private const val CONFIRM_PURCHASE = "Confirm Purchase"
private const val ARTICLE_ID = "articleId"
private const val COLUMNIST = "columnist"

private const val STORY_BUY = "Story - Buy"

/**
 * Intent extra key read for a push deep link at session start.
 */
private const val NOTIFICATION_DEEP_LINK = "sendNotificationDeepLink"

/**
 * Only a true value gives Yes; false and null both give No.
 */
private fun Boolean?.toAnalyticsString(): String {
    return if (true == this) "Yes" else "No"
}

/**
 * Flattens lifecycle data for activityResume, turning counts into decimal text and the location
 * flag into Yes or No.
 */
private fun OmnitureLifecycleEventData.toMap(): Map<String, String> {
    return mapOf(
        "Mechanism" to launchMechanism,
        "TotalFavorites" to totalFavorites.toString(),
        "LeagueFavorites" to leagueFavoritesTotal.toString(),
        "TeamFavorites" to teamFavoritesTotal.toString(),
        "LocationServicesEnabled" to locationServicesEnabled.toAnalyticsString(),
        "NumberofPodcastSubscriptions" to podcastSubscriptionsTotal.toString()
    )
}
