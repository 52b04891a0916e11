/*
 * Translates app telemetry events into Omniture trackState, trackAction and activity lifecycle
 * calls. initializeOmniture registers one handler per event class on an AdapterManager. Each
 * handler takes the first context of each type from the event's chain and builds the shared
 * attributes with omnitureGlobalAttributes. It then merges event-specific maps after them, so on a
 * duplicate key the later map's value is the one sent. Helpers turn null contexts and fields into
 * empty strings or fixed labels such as "No" or "Unknown Page", and mappings that receive the
 * Courier report unrecognised start locations or unparseable payloads as WarningEvents.
 */
package com.solrotix.fantasy.application.telemetry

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
import com.evtetec.telx.event.WarningEvent
import com.solrotix.articleviewer.event.ArticleShareEvent
import com.solrotix.articleviewer.event.ArticleViewOpenedEvent
import com.solrotix.articleviewer.event.ArticleViewerContext
import com.solrotix.dss.flex.cohorts.Cohort
import com.solrotix.fantasy.activity.browser.event.CincoTelemetryEvent
import com.solrotix.fantasy.application.telemetry.events.LogoutEvent
import com.solrotix.image.selector.event.OpenImageSelectorTelxEvent
import org.json.JSONException
import org.json.JSONObject

/**
 * Minute values handed to bucketedTime together with the " minutes" suffix when the session
 * summary builds its Time Spent Bucketed attribute; within this file that call is their only
 * reader.
 */
val minutesBuckets = listOf(1, 2, 3, 4, 5, 10, 20, 30, 60)
/**
 * Second values paired with the " seconds" suffix in the same bucketedTime call as minutesBuckets.
 */
val secondsBuckets = listOf(1, 10, 20, 30, 40, 50, 60)
/**
 * Matching against these keys is exact and case-sensitive, so a lowercase eventName key in a Cinco
 * payload is not removed and still reaches the attribute map.
 */
val cincoKeysToFilterOut = listOf("PageName", "EventName", "SWID")

/**
 * The private adapters in this file are registered only through this call. The Courier goes to the
 * registrations whose mapping can send a WarningEvent: through pageName, through navMethod, or
 * when a Cinco payload fails to parse or has neither PageName nor EventName.
 */
fun AdapterManager.initializeOmniture(courier: Courier) {
    apply {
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
}

/**
 * Share interactions are tracked under the fixed action "Social Share". The platform and content
 * type come from the event, while the four Fantasy contexts only feed the global attributes.
 */
private fun AdapterManager.addAdapterSocialShareEvent() {
    add(ShareInteractionEvent::class.java, OmnitureReceiver::class.java) { socialShareEvent, chain, omnitureReceiver ->
        val socialShareEventMap = socialShareEventToOmnitureMap(socialShareEvent)

        // Each lookup yields the first instance of that type in the chain, or null when there is
        // none; the helpers called here accept null and substitute empty strings or fixed
        // defaults.
        val applicationTelxContext = chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val cincoTelxContext = chain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val sessionTelxContext = chain.asSequence().filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        omnitureReceiver.trackSocialShareEvent(
            socialShareEventMap,
            applicationTelxContext,
            rootTelxContext,
            cincoTelxContext,
            sessionTelxContext
        )
    }
}

/**
 * Player actions are forwarded under the event's own name rather than a fixed label, with the
 * usual four Fantasy contexts supplying the global attributes.
 */
private fun AdapterManager.addAdapterDmpActionEvent() {
    add(DmpActionEvent::class.java, OmnitureReceiver::class.java) { dmpActionEvent, chain, omnitureReceiver ->
        val applicationTelxContext = chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val cincoTelxContext = chain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val sessionTelxContext = chain.asSequence().filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        val globalAttributes = omnitureGlobalAttributes(
            applicationTelxContext,
            rootTelxContext,
            cincoTelxContext,
            sessionTelxContext
        )

        // dmpActionEvent.data is added after the global attributes, so any key it shares with them
        // replaces the global value in what is sent.
        omnitureReceiver.trackAction(dmpActionEvent.event, globalAttributes + dmpActionEvent.data)
    }
}

/**
 * For a generic share, a null analytics name and content type default to "Social Share" and
 * "unknown". The chosen name ends up only in the EventName attribute, because
 * trackSocialShareEvent always reports the action as "Social Share".
 */
private fun AdapterManager.addAdapterGenericShareEvent() {
    add(ShareEvent::class.java, OmnitureReceiver::class.java) { shareEvent, chain, omnitureReceiver ->
        val cincoTelxContext = chain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val customEventName = shareEvent.analyticsEventName ?: "Social Share"
        val customShareEventMap = shareEventToOmnitureMap(
            customEventName,
            shareEvent.analyticsContentType ?: "unknown",
            cincoTelxContext
        )

        val applicationTelxContext = chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val sessionTelxContext = chain.asSequence().filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        omnitureReceiver.trackSocialShareEvent(
            customShareEventMap,
            applicationTelxContext,
            rootTelxContext,
            cincoTelxContext,
            sessionTelxContext
        )
    }
}

/**
 * Merges the global attributes with the share map, with share values winning on shared keys such
 * as Sport and CincoBuildNumber. The action name is always "Social Share", whatever the map's
 * EventName says.
 */
private fun OmnitureReceiver.trackSocialShareEvent(
    customShareEventMap: Map<String, String>,
    applicationTelxContext: FantasyApplicationTelxContext?,
    rootTelxContext: FantasyRootTelxContext?,
    cincoTelxContext: FantasyCincoTelxContext?,
    sessionTelxContext: FantasySessionTelxContext?
) {
    val globalAttributes = omnitureGlobalAttributes(
        applicationTelxContext,
        rootTelxContext,
        cincoTelxContext,
        sessionTelxContext
    )
    val eventMap = globalAttributes + customShareEventMap
    trackAction("Social Share", eventMap)
}

/**
 * Same merge and fixed action name as trackSocialShareEvent; the article and video share adapters
 * call this one.
 */
private fun OmnitureReceiver.trackSharingEvent(
    customShareEventMap: Map<String, String>,
    applicationTelxContext: FantasyApplicationTelxContext?,
    rootTelxContext: FantasyRootTelxContext?,
    cincoTelxContext: FantasyCincoTelxContext?,
    sessionTelxContext: FantasySessionTelxContext?
) {
    val globalAttributes = omnitureGlobalAttributes(
        applicationTelxContext,
        rootTelxContext,
        cincoTelxContext,
        sessionTelxContext
    )
    trackAction("Social Share", globalAttributes + customShareEventMap)
}

/**
 * Builds the four attributes common to share events. cincoBuildNumber is converted with toString,
 * so 42 becomes "42", and a null context or build number gives "" for both Sport and
 * CincoBuildNumber.
 */
private fun shareEventToOmnitureMap(
    eventName: String,
    contentType: String,
    cincoTelxContext: FantasyCincoTelxContext?
): Map<String, String> =
    mapOf(
        "ContentType" to contentType,
        "Sport" to (cincoTelxContext?.sport ?: ""),
        "EventName" to eventName,
        "CincoBuildNumber" to (cincoTelxContext?.cincoBuildNumber?.toString() ?: ""),
    )

/**
 * Produces three attributes: a fixed event of "Social Share", the share method as Social Platform,
 * and the content type. Null method or content type is sent as an empty string.
 */
private fun socialShareEventToOmnitureMap(
    socialShareEvent: ShareInteractionEvent,
): Map<String, String> = mapOf(
    "event" to "Social Share",
    "Social Platform" to (socialShareEvent.method ?: ""),
    "ContentType" to (socialShareEvent.analyticsContentType ?: "")
)

/**
 * Reports the logo image selector as a state. NavMethod is the only custom key not already in the
 * global attributes. The other five repeat values omnitureGlobalAttributes takes from the same
 * Cinco context, so removing them would leave the merged map unchanged.
 */
private fun AdapterManager.addAdapterOpenImageSelectorTelxEvent() {
    add(OpenImageSelectorTelxEvent::class.java, OmnitureReceiver::class.java) { _, chain, omnitureReceiver ->
        val fantasyCincoTelxContext = chain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val applicationTelxContext = chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val sessionTelxContext = chain.asSequence().filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        val globalAttributes = omnitureGlobalAttributes(
            applicationTelxContext,
            rootTelxContext,
            fantasyCincoTelxContext,
            sessionTelxContext
        )
        val customAttributes = mapOf<String, String>(
            "LeagueManager" to (fantasyCincoTelxContext?.leagueManager ?: ""),
            "FantasyTeams" to (fantasyCincoTelxContext?.teams ?: ""),
            "NavMethod" to (fantasyCincoTelxContext?.navMethod ?: ""),
            "Sport" to (fantasyCincoTelxContext?.sport ?: ""),
            "Current Section in App" to (fantasyCincoTelxContext?.currentSectionInApp ?: ""),
            "CincoBuildNumber" to (fantasyCincoTelxContext?.cincoBuildNumber?.toString() ?: ""),
        )

        omnitureReceiver.trackState(
            "Logo Image Selector",
            globalAttributes + customAttributes,
        )
    }
}

/**
 * Account deletion success is sent as a state, with NavMethod fixed to "Settings" whatever the
 * Cinco context's navigation method is. The other custom keys carry the same values as the global
 * ones.
 */
private fun AdapterManager.addAdapterDeleteAccountSuccessTelxEvent() {
    add(DeleteAccountSuccessEvent::class.java, OmnitureReceiver::class.java) { _, chain, omnitureReceiver ->
        val applicationTelxContext = chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val fantasyCincoTelxContext = chain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val sessionTelxContext = chain.asSequence().filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        // The custom map is built before the global one, but it is still added after it at the
        // trackState call. Its "Settings" NavMethod therefore ends up in the final map.
        val customAttributes = mapOf<String, String>(
            "LeagueManager" to (fantasyCincoTelxContext?.leagueManager ?: ""),
            "FantasyTeams" to (fantasyCincoTelxContext?.teams ?: ""),
            "NavMethod" to "Settings",
            "Sport" to (fantasyCincoTelxContext?.sport ?: ""),
            "Current Section in App" to (fantasyCincoTelxContext?.currentSectionInApp ?: ""),
            "CincoBuildNumber" to (fantasyCincoTelxContext?.cincoBuildNumber?.toString() ?: ""),
        )
        val globalAttributes = omnitureGlobalAttributes(
            applicationTelxContext,
            rootTelxContext,
            fantasyCincoTelxContext,
            sessionTelxContext
        )

        omnitureReceiver.trackState(
            "Account Delete Success",
            globalAttributes + customAttributes,
        )
    }
}

/**
 * Builds exactly the attributes of the success handler above; only the state name "Delete Account"
 * differs.
 */
private fun AdapterManager.addAdapterDeleteAccountTelxEvent() {
    add(DeleteAccountEvent::class.java, OmnitureReceiver::class.java) { _, chain, omnitureReceiver ->
        val applicationTelxContext = chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val fantasyCincoTelxContext = chain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val sessionTelxContext = chain.asSequence().filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        val customAttributes = mapOf<String, String>(
            "LeagueManager" to (fantasyCincoTelxContext?.leagueManager ?: ""),
            "FantasyTeams" to (fantasyCincoTelxContext?.teams ?: ""),
            "NavMethod" to "Settings",
            "Sport" to (fantasyCincoTelxContext?.sport ?: ""),
            "Current Section in App" to (fantasyCincoTelxContext?.currentSectionInApp ?: ""),
            "CincoBuildNumber" to (fantasyCincoTelxContext?.cincoBuildNumber?.toString() ?: ""),
        )
        val globalAttributes = omnitureGlobalAttributes(
            applicationTelxContext,
            rootTelxContext,
            fantasyCincoTelxContext,
            sessionTelxContext
        )

        omnitureReceiver.trackState(
            "Delete Account",
            globalAttributes + customAttributes,
        )
    }
}

/**
 * A payment update failure sends nothing beyond the global attributes; the event object is not
 * read.
 */
private fun AdapterManager.addAdapterUpdateAccountPaymentFailEvent() {
    add(UpdateAccountPaymentFailEvent::class.java, OmnitureReceiver::class.java) { _, chain, omnitureReceiver ->
        val applicationTelxContext = chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val cincoTelxContext = chain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val sessionTelxContext = chain.asSequence().filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        val globalAttributes = omnitureGlobalAttributes(applicationTelxContext,
            rootTelxContext,
            cincoTelxContext,
            sessionTelxContext)

        omnitureReceiver.trackAction(
            "Update Account Payment Fail",
            globalAttributes
        )
    }
}

/**
 * Mirrors the failure handler with the success action name; the event's fields are again not read.
 */
private fun AdapterManager.addAdapterUpdateAccountPaymentSuccessEvent() {
    add(UpdateAccountPaymentSuccessEvent::class.java, OmnitureReceiver::class.java) { _, chain, omnitureReceiver ->
        val applicationTelxContext = chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val cincoTelxContext = chain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val sessionTelxContext = chain.asSequence().filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        val globalAttributes = omnitureGlobalAttributes(applicationTelxContext,
            rootTelxContext,
            cincoTelxContext,
            sessionTelxContext)

        omnitureReceiver.trackAction(
            "Update Account Payment Success",
            globalAttributes
        )
    }
}

/**
 * Account-hold roadblocks are reported as a state. Their extra keys come from
 * BaseAccountHoldRoadblockEvent.toOmnitureMap, and none of those keys appears among the global
 * attributes.
 */
private fun AdapterManager.addAdapterBaseAccountHoldRoadblockEvent() {
    add(BaseAccountHoldRoadblockEvent::class.java, OmnitureReceiver::class.java) { accountHoldRoadblockEvent, chain, omnitureReceiver ->
        val applicationTelxContext = chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val cincoTelxContext = chain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val sessionTelxContext = chain.asSequence().filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        val globalAttributes = omnitureGlobalAttributes(applicationTelxContext,
            rootTelxContext,
            cincoTelxContext,
            sessionTelxContext)

        val paywallType = accountHoldRoadblockEvent.toOmnitureMap()

        omnitureReceiver.trackState(
            "Base Account Hold Roadblock",
            globalAttributes + paywallType
        )
    }
}

/**
 * The logout map is merged last, so its fixed "Logged In" Registration Status replaces the value
 * derived from the session. League is taken from the sport alone: a league "A" with sport "B"
 * reports League "B" instead of the global "A".
 */
fun AdapterManager.addAdapterOneIdLogoutEvent() {
    add(LogoutEvent::class.java, OmnitureReceiver::class.java) { _, chain, omnitureReceiver ->
        val applicationTelxContext = chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val cincoTelxContext = chain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val sessionTelxContext = chain.asSequence().filterIsInstance<FantasySessionTelxContext>().firstOrNull()
        val omnitureMap = mapOf(
            "Method" to "ESPN",
            "Event" to "OneID Logout",
            "Action" to "logout",
            "Registration Status" to "Logged In",
            "FantasyTeams" to (cincoTelxContext?.teams ?: ""),
            "LeagueManager" to (cincoTelxContext?.leagueManager ?: ""),
            "CincoBuildNumber" to (cincoTelxContext?.cincoBuildNumber?.toString() ?: ""),
            "Current Section in App" to (cincoTelxContext?.currentSectionInApp ?: ""),
            "PreviousPage" to (cincoTelxContext?.previousPage ?: ""),
            "Sport" to (cincoTelxContext?.sport ?: ""),
            "EventName" to "OneID Logout",
            "League" to (cincoTelxContext?.sport ?: ""),
            "NavMethod" to "Logout"
        )

        val globalAttributes = omnitureGlobalAttributes(
            applicationTelxContext,
            rootTelxContext,
            cincoTelxContext,
            sessionTelxContext
        )

        omnitureReceiver.trackAction(
            "OneID Logout",
            globalAttributes + omnitureMap
        )
    }
}

/**
 * Login and sign-up share one handler. createdAccount picks the event name, which trackLoginEvent
 * uses as the action name and for the Event and EventName attributes.
 */
fun AdapterManager.addAdapterOneIdLoginSuccessEvent() {
    add(LoginEvent::class.java, OmnitureReceiver::class.java) { loginEvent, chain, omnitureReceiver ->
        val eventName = if (loginEvent.createdAccount) {
            "OneID Sign-up Success"
        } else {
            "OneID Login Success"
        }

        val applicationTelxContext = chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val cincoTelxContext = chain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val sessionTelxContext = chain.asSequence().filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        omnitureReceiver.trackLoginEvent(
            eventName,
            applicationTelxContext,
            cincoTelxContext,
            rootTelxContext,
            sessionTelxContext
        )
    }
}

/**
 * Registration events reuse the login mapping with the same createdAccount rule. A registration
 * that did not create an account is therefore reported as "OneID Login Success".
 */
private fun AdapterManager.addAdapterRegistrationEventTelxEvent() {
    add(RegistrationEvent::class.java, OmnitureReceiver::class.java) { registrationEvent, chain, omnitureReceiver ->
        val eventName = if (registrationEvent.createdAccount) {
            "OneID Sign-up Success"
        } else {
            "OneID Login Success"
        }

        val applicationTelxContext = chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val cincoTelxContext = chain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val sessionTelxContext = chain.asSequence().filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        omnitureReceiver.trackLoginEvent(
            eventName, applicationTelxContext, cincoTelxContext, rootTelxContext, sessionTelxContext
        )
    }
}

/**
 * Builds the login attributes and merges them over the globals. Registration Status is forced to
 * "Logged Out", League to the Cinco sport and NavMethod to "Sign-In", overriding whatever
 * omnitureGlobalAttributes derived.
 */
private fun OmnitureReceiver.trackLoginEvent(
    eventName: String,
    applicationTelxContext: FantasyApplicationTelxContext?,
    cincoTelxContext: FantasyCincoTelxContext?,
    rootTelxContext: FantasyRootTelxContext?,
    sessionTelxContext: FantasySessionTelxContext?,
) {
    val omnitureMap = mapOf(
        "Method" to "ESPN",
        "Event" to eventName,
        "Action" to "login",
        "Registration Status" to "Logged Out",
        "FantasyTeams" to (cincoTelxContext?.teams ?: ""),
        "LeagueManager" to (cincoTelxContext?.leagueManager ?: ""),
        "CincoBuildNumber" to (cincoTelxContext?.cincoBuildNumber?.toString() ?: ""),
        "Current Section in App" to (cincoTelxContext?.currentSectionInApp ?: ""),
        "PreviousPage" to (cincoTelxContext?.previousPage ?: ""),
        "Sport" to (cincoTelxContext?.sport ?: ""),
        "EventName" to eventName,
        "League" to (cincoTelxContext?.sport ?: ""),
        "NavMethod" to "Sign-In"
    )

    val globalAttributes = omnitureGlobalAttributes(applicationTelxContext,
        rootTelxContext,
        cincoTelxContext,
        sessionTelxContext)

    trackAction(eventName, globalAttributes + omnitureMap)
}

/**
 * Article shares read the article viewer context in addition to the Fantasy contexts. The article
 * map is built first and then routed through trackSharingEvent under the "Social Share" action.
 */
private fun AdapterManager.addAdapterArticleShareEvent() {
    add(ArticleShareEvent::class.java, OmnitureReceiver::class.java) { articleShareEvent, chain, omnitureReceiver ->
        val applicationTelxContext = chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val articleViewerContext = chain.asSequence().filterIsInstance<ArticleViewerContext>().firstOrNull()
        val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val cincoTelxContext = chain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val sessionTelxContext = chain.asSequence().filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        val articleEventMap = articleShareEvent.toOmnitureMap(articleViewerContext, cincoTelxContext)

        omnitureReceiver.trackSharingEvent(articleEventMap,
            applicationTelxContext,
            rootTelxContext,
            cincoTelxContext,
            sessionTelxContext)
    }
}

/**
 * The share map is appended last, so its Sport, taken from the Cinco context, replaces the article
 * viewer's sport; it also adds ContentType "article" and EventName "Social Share". FantasyTeams
 * comes from the Cinco context, while LeagueManager and PreviousPage come from the article viewer.
 */
private fun ArticleShareEvent.toOmnitureMap(
    articleViewerContext: ArticleViewerContext?,
    cincoTelxContext: FantasyCincoTelxContext?
): Map<String, String> {
    return mapOf(
        "ArticleID" to (articleId ?: ""),
        "event" to "Social Share",
        "Current Section in App" to (articleViewerContext?.currentSectionInApp ?: ""),
        "Sport" to (articleViewerContext?.sport ?: ""),
        "SportVersion" to (articleViewerContext?.sportVersion ?: ""),
        "FantasyTeams" to (cincoTelxContext?.teams ?: ""),
        "LeagueManager" to (articleViewerContext?.leagueManager ?: ""),
        "PreviousPage" to (articleViewerContext?.previousPage ?: "")
    ) + shareEventToOmnitureMap("Social Share", "article", cincoTelxContext)
}

/**
 * Video shares ignore the event's fields. The attributes are the global ones plus the share map
 * with content type "video".
 */
private fun AdapterManager.addAdapterVideoShareEvent() {
    add(VideoShareEvent::class.java, OmnitureReceiver::class.java) { _, chain, omnitureReceiver ->
        val cincoTelxContext = chain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val shareEventMap = shareEventToOmnitureMap("Social Share", "video", cincoTelxContext)

        val applicationTelxContext = chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val sessionTelxContext = chain.asSequence().filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        omnitureReceiver.trackSharingEvent(shareEventMap,
            applicationTelxContext,
            rootTelxContext,
            cincoTelxContext,
            sessionTelxContext)
    }
}

/**
 * Session summaries are tracked as the "Fantasy Summary" action. Referring App is passed as an
 * empty string, which replaces the global "No Referring App" when the maps are merged.
 */
private fun AdapterManager.addAdapterSessionSummaryEvent() {
    add(SessionSummaryEvent::class.java, OmnitureReceiver::class.java) { summaryEvent, chain, omnitureReceiver ->
        val applicationTelxContext = chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val cincoTelxContext = chain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val sessionTelxContext = chain.asSequence().filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        val globalAttributes = omnitureGlobalAttributes(applicationTelxContext,
            rootTelxContext,
            cincoTelxContext,
            sessionTelxContext)

        val sessionSummaryEventMap = summaryEvent.toOmnitureMap(cincoTelxContext, referringApp = "")

        omnitureReceiver.trackAction(
            "Fantasy Summary",
            globalAttributes + sessionSummaryEventMap
        )
    }
}

/**
 * Time Spent Raw is the plain seconds count. Time Spent Bucketed is whatever bucketedTime returns
 * for the same count with the minute and second lists and their suffixes.
 */
private fun SessionSummaryEvent.toOmnitureMap(
    cincoTelxContext: FantasyCincoTelxContext?, referringApp: String
): Map<String, String> {
    return mapOf(
        "PreviousPage" to (cincoTelxContext?.previousPage ?: ""),
        "Current Section in App" to (cincoTelxContext?.currentSectionInApp ?: ""),
        "Time Spent Raw" to sessionTimeSeconds.toString(),
        "Time Spent Bucketed" to bucketedTime(sessionTimeSeconds, minutesBuckets, secondsBuckets, " minutes", " seconds"),
        "Referring App" to referringApp,
        "EventName" to "Fantasy Summary")
}

/**
 * Full-screen story paywalls are reported as a state named from the commerce start location. With
 * a commerce context whose start location is unrecognised, each event sends three WarningEvents:
 * pageName runs here and again for purchaseentry, and navMethod runs once.
 */
private fun AdapterManager.addAdapterPurchaseFullScreenStoryEvent(courier: Courier) {
    add(
        PurchaseFullScreenStoryEvent::class.java,
        OmnitureReceiver::class.java
    ) { purchaseFullScreenStoryEvent, chain, omnitureReceiver ->
        val applicationTelxContext = chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val commerceTelxContext = chain.asSequence().filterIsInstance<CommerceTelxContext>().firstOrNull()
        val fantasyCincoTelxContext = chain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val sessionTelxContext = chain.asSequence().filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        // pageName is called without a safe call here. With no CommerceTelxContext in the chain
        // the receiver is null, so the state name becomes "Unknown Page" after a warning naming
        // null.
        omnitureReceiver.trackState(
            commerceTelxContext.pageName(courier),
            omnitureGlobalAttributes(applicationTelxContext, rootTelxContext, fantasyCincoTelxContext, sessionTelxContext) +
                    purchaseFullScreenStoryEvent.toOmnitureMap(commerceTelxContext,
                        applicationTelxContext,
                        fantasyCincoTelxContext,
                        rootTelxContext,
                        courier)
        )
    }
}

/**
 * Concatenates the paywall parts in a fixed order, with later maps winning on shared keys.
 * purchaseEventMap comes last and supplies Sport, LeagueManager, FantasyTeams, entitlements,
 * PushNotificationsEnabled and PremiumContent. Because the whole result is added after the
 * globals, these values also replace the global ones.
 */
private fun PurchaseFullScreenStoryEvent.toOmnitureMap(
    commerceTelxContext: CommerceTelxContext?,
    applicationTelxContext: FantasyApplicationTelxContext?,
    fantasyCincoTelxContext: FantasyCincoTelxContext?,
    rootTelxContext: FantasyRootTelxContext?,
    courier: Courier
): Map<String, String> {
    val cincoBuildMap = mapOf(
        "CincoBuildNumber" to (fantasyCincoTelxContext?.cincoBuildNumber?.toString() ?: ""))

    // articleId, columnist and programData are read from the commerce analytics customData. A
    // missing context, analytics, map or key each give an empty string.
    val articleId = commerceTelxContext?.analytics?.customData?.get("articleId") ?: ""
    val articleIdMap = mapOf(
        "ArticleID" to articleId)

    val columnist = commerceTelxContext?.analytics?.customData?.get("columnist") ?: ""
    val columnistMap = mapOf(
        "Columnist" to columnist)

    val programData = commerceTelxContext?.analytics?.customData?.get("programData") ?: ""
    val programDataMap = mapOf(
        "ProgramData" to programData)

    // PaywallShown is always "Yes" for this event, unlike the article view, which derives it from
    // premium content and entitlements.
    val paywallShownMap = mapOf(
        "PaywallShown" to "Yes")

    // Product ids pass through a Set before formatting, so duplicates collapse while first-seen
    // order is kept: ids a, a, b give "D2C;a,D2C;b".
    val productIds = products.map { it.productId }.toSet()
    val productMap = mapOf(
        "&&products" to products(productIds))

    // paywallVisits is sent as its decimal string.
    val paywallVisitsMap = mapOf(
        "PaywallVisits" to paywallVisits.toString())

    // With a null commerce context the safe call skips pageName entirely, so no warning is sent
    // and purchaseentry is "Unknown Page".
    val purchaseEntry = commerceTelxContext?.pageName(courier) ?: "Unknown Page"
    val purchaseEntryMap = mapOf(
        "purchaseentry" to purchaseEntry)

    val navMethod = navMethod(courier, commerceTelxContext?.analytics?.startLocation)
    val navMethodMap = mapOf(
        "NavMethod" to navMethod)

    // paywallPreviousPage maps any unrecognised or null start location to "ESPN+ League" without
    // warning, whereas navMethod above warns for the same input.
    val previousPage = paywallPreviousPage(commerceTelxContext?.analytics?.startLocation)
    val previousPageMap = mapOf(
        "PreviousPage" to previousPage)

    val dssId = paywallDssId(applicationTelxContext)
    val dssIdMap = mapOf(
        "dssid" to dssId)

    val purchaseEventMap = purchaseEventMap(applicationTelxContext, fantasyCincoTelxContext, rootTelxContext)

    return cincoBuildMap +
            articleIdMap +
            columnistMap +
            programDataMap +
            paywallShownMap +
            productMap +
            paywallVisitsMap +
            purchaseEntryMap +
            navMethodMap +
            previousPageMap +
            dssIdMap +
            purchaseEventMap
}

/**
 * Account link completion is tracked as an action. The AccountLinkContext supplies the origin that
 * decides NavMethod and PreviousPage.
 */
private fun AdapterManager.addAdapterAccountLinkCompleteEvent() {
    add(AccountLinkCompleteEvent::class.java, OmnitureReceiver::class.java) { accountLinkCompleteEvent, chain, omnitureReceiver ->
        val applicationTelxContext = chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val accountLinkTelxContext = chain.asSequence().filterIsInstance<AccountLinkContext>().firstOrNull()
        val fantasyCincoTelxContext = chain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val sessionTelxContext = chain.asSequence().filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        val globalAttributes = omnitureGlobalAttributes(applicationTelxContext,
            rootTelxContext,
            fantasyCincoTelxContext,
            sessionTelxContext)

        val eventDetails = accountLinkCompleteEvent.toOmnitureMap(accountLinkTelxContext,
            applicationTelxContext,
            fantasyCincoTelxContext,
            rootTelxContext)

        omnitureReceiver.trackAction(
            "ESPN+ - Link Account - Success",
            globalAttributes + eventDetails
        )
    }
}

/**
 * A missing AccountLinkContext turns the origin into "". navMethodWithNudge and
 * accountLinkPreviousPage both treat "" as a non-Settings origin.
 */
private fun AccountLinkCompleteEvent.toOmnitureMap(
    accountLinkContext: AccountLinkContext?,
    applicationTelxContext: FantasyApplicationTelxContext?,
    fantasyCincoTelxContext: FantasyCincoTelxContext?,
    rootTelxContext: FantasyRootTelxContext?
): Map<String, String> {
    val cincoBuildMap = mapOf(
        "CincoBuildNumber" to (fantasyCincoTelxContext?.cincoBuildNumber?.toString() ?: ""))

    // nudge is read from the completion event and only changes the NavMethod text for non-Settings
    // origins.
    val navMethod = navMethodWithNudge(accountLinkContext?.origin ?: "", nudge)
    val navMethodMap = mapOf(
        "NavMethod" to navMethod)

    val previousPage = accountLinkPreviousPage(accountLinkContext?.origin ?: "")
    val previousPageMap = mapOf(
        "PreviousPage" to previousPage)

    val dssId = paywallDssId(applicationTelxContext)
    val dssIdMap = mapOf(
        "dssid" to dssId)

    val purchaseEventMap = purchaseEventMap(applicationTelxContext, fantasyCincoTelxContext, rootTelxContext)

    return cincoBuildMap + navMethodMap + previousPageMap + dssIdMap + purchaseEventMap
}

/**
 * The match is exact and case-sensitive: "Settings" passes through unchanged. Any other origin
 * gives "ESPN+ - Link Account - Message" when nudge is true and "ESPN+ - Link Account" otherwise.
 */
private fun navMethodWithNudge(navigationMethod: String, nudge: Boolean) = when (navigationMethod) {
    "Settings" -> navigationMethod
    else -> if (nudge) "ESPN+ - Link Account - Message" else "ESPN+ - Link Account"
}

/**
 * The comparison ignores case, so "settings" and "SETTINGS" both give "Settings";
 * navMethodWithNudge accepts only the exact "Settings". Every other origin, including "", gives
 * "ESPN+ Story Paywall".
 */
private fun accountLinkPreviousPage(navigationMethod: String) = when {
    "Settings".equals(navigationMethod, true) -> "Settings"
    else -> "ESPN+ Story Paywall"
}

/**
 * The Not Now choice reports the same default account-link attributes as Set Up, under its own
 * action name. The Courier lets navMethod warn about an unknown origin.
 */
private fun AdapterManager.addAdapterAccountLinkSkipEvent(courier: Courier) {
    add(AccountLinkSkipEvent::class.java, OmnitureReceiver::class.java) { _, chain, omnitureReceiver ->
        val applicationTelxContext = chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val accountLinkTelxContext = chain.asSequence().filterIsInstance<AccountLinkContext>().firstOrNull()
        val fantasyCincoTelxContext = chain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val sessionTelxContext = chain.asSequence().filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        val globalAttributes = omnitureGlobalAttributes(applicationTelxContext,
            rootTelxContext,
            fantasyCincoTelxContext,
            sessionTelxContext)

        val eventDetails = createOmnitureMapDefaultAccountLink(accountLinkTelxContext,
            applicationTelxContext,
            fantasyCincoTelxContext,
            rootTelxContext,
            courier)

        omnitureReceiver.trackAction(
            "ESPN+ - Link Account - Not Now",
            globalAttributes + eventDetails
        )
    }
}

/**
 * Set Up shares createOmnitureMapDefaultAccountLink with the skip handler; the event object itself
 * is not inspected.
 */
private fun AdapterManager.addAdapterAccountLinkSetupEvent(courier: Courier) {
    add(AccountLinkSetupEvent::class.java, OmnitureReceiver::class.java) { _, chain, omnitureReceiver ->
        val applicationTelxContext = chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val accountLinkTelxContext = chain.asSequence().filterIsInstance<AccountLinkContext>().firstOrNull()
        val fantasyCincoTelxContext = chain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val sessionTelxContext = chain.asSequence().filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        val globalAttributes = omnitureGlobalAttributes(applicationTelxContext,
            rootTelxContext,
            fantasyCincoTelxContext,
            sessionTelxContext)

        val eventDetails = createOmnitureMapDefaultAccountLink(accountLinkTelxContext,
            applicationTelxContext,
            fantasyCincoTelxContext,
            rootTelxContext,
            courier)

        omnitureReceiver.trackAction(
            "ESPN+ - Link Account - Set Up",
            globalAttributes + eventDetails
        )
    }
}

/**
 * The full-takeover screen is reported as a state rather than an action, with attributes from
 * createOmnitureMapAccountLinkFullTakeover.
 */
private fun AdapterManager.addAdapterAccountLinkFullTakeoverEvent(courier: Courier) {
    add(AccountLinkFullTakeoverEvent::class.java, OmnitureReceiver::class.java) { _, chain, omnitureReceiver ->
        val applicationTelxContext = chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val accountLinkTelxContext = chain.asSequence().filterIsInstance<AccountLinkContext>().firstOrNull()
        val fantasyCincoTelxContext = chain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val sessionTelxContext = chain.asSequence().filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        val globalAttributes = omnitureGlobalAttributes(applicationTelxContext,
            rootTelxContext,
            fantasyCincoTelxContext,
            sessionTelxContext)

        val oneIdMap = createOmnitureMapAccountLinkFullTakeover(accountLinkTelxContext,
            applicationTelxContext,
            fantasyCincoTelxContext,
            rootTelxContext,
            courier)

        omnitureReceiver.trackState(
            "ESPN+ - Link Account",
            globalAttributes + oneIdMap
        )
    }
}

/**
 * The origin feeds both paywallPreviousPage and navMethod. An origin of "Other" gives "ESPN+
 * League" for both, while a null origin gives PreviousPage "ESPN+ League", NavMethod "Unknown
 * Page" and a WarningEvent.
 */
private fun createOmnitureMapDefaultAccountLink(
    accountLinkTelxContext: AccountLinkContext?,
    applicationTelxContext: FantasyApplicationTelxContext?,
    fantasyCincoTelxContext: FantasyCincoTelxContext?,
    rootTelxContext: FantasyRootTelxContext?,
    courier: Courier
): Map<String, String> {
    val cincoBuildMap = mapOf(
        "CincoBuildNumber" to (fantasyCincoTelxContext?.cincoBuildNumber?.toString() ?: ""))

    val previousPage = paywallPreviousPage(accountLinkTelxContext?.origin)
    val previousPageMap = mapOf(
        "PreviousPage" to previousPage)

    val navMethod = navMethod(courier, accountLinkTelxContext?.origin)
    val navMethodMap = mapOf(
        "NavMethod" to navMethod)

    val dssId = paywallDssId(applicationTelxContext)
    val dssIdMap = mapOf(
        "dssid" to dssId)

    val purchaseEventMap = purchaseEventMap(applicationTelxContext, fantasyCincoTelxContext, rootTelxContext)

    return cincoBuildMap + previousPageMap + navMethodMap + dssIdMap + purchaseEventMap
}

/**
 * Used by the purchase error handler. PreviousPage is fixed to "Confirm Purchase", and the rest
 * comes from purchaseEventMap without a commerce context, so Sport falls back to the Cinco sport.
 */
private fun createOmnitureMapDefaultPaywall(
    applicationTelxContext: FantasyApplicationTelxContext?,
    fantasyCincoTelxContext: FantasyCincoTelxContext?,
    rootTelxContext: FantasyRootTelxContext?
): Map<String, String> {
    val previousPage = "Confirm Purchase"
    val previousPageMap = mapOf(
        "PreviousPage" to previousPage)

    val dssId = paywallDssId(applicationTelxContext)
    val dssIdMap = mapOf(
        "dssid" to dssId)

    val purchaseEventMap = purchaseEventMap(applicationTelxContext, fantasyCincoTelxContext, rootTelxContext)

    return previousPageMap + dssIdMap + purchaseEventMap
}

/**
 * Built from the same parts as createOmnitureMapDefaultAccountLink with the same inputs; only the
 * concatenation order of NavMethod and PreviousPage differs.
 */
private fun createOmnitureMapAccountLinkFullTakeover(
    accountLinkTelxContext: AccountLinkContext?,
    applicationTelxContext: FantasyApplicationTelxContext?,
    fantasyCincoTelxContext: FantasyCincoTelxContext?,
    rootTelxContext: FantasyRootTelxContext?,
    courier: Courier
): Map<String, String> {
    val cincoBuildNumber = (fantasyCincoTelxContext?.cincoBuildNumber?.toString() ?: "")
    val cincoBuildMap = mapOf(
        "CincoBuildNumber" to cincoBuildNumber)

    val navMethod = navMethod(courier, accountLinkTelxContext?.origin)
    val navMethodMap = mapOf(
        "NavMethod" to navMethod)

    val previousPage = paywallPreviousPage(accountLinkTelxContext?.origin)
    val previousPageMap = mapOf(
        "PreviousPage" to previousPage)

    val dssId = paywallDssId(applicationTelxContext)
    val dssIdMap = mapOf(
        "dssid" to dssId)

    val purchaseEventMap = purchaseEventMap(applicationTelxContext, fantasyCincoTelxContext, rootTelxContext)

    return cincoBuildMap + navMethodMap + previousPageMap + dssIdMap + purchaseEventMap
}

/**
 * On activity resume, the activity and a lifecycle map are handed to activityResume. The
 * favorites, podcast and location values are fixed at zero or false here. Only hasEspnPlus comes
 * from the root context, and it defaults to false.
 */
private fun AdapterManager.addAdapterResumeTelemetryEvent() {
    add(
        TelemetryActivityLifecycleEvent.Resume::class.java,
        OmnitureReceiver::class.java
    ) { resumeEvent, chain, omnitureReceiver ->
        val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val omnitureLifecycleEventData = OmnitureLifecycleEventData(
            totalFavorites = 0,
            leagueFavoritesTotal = 0,
            teamFavoritesTotal = 0,
            locationServicesEnabled = false,
            podcastSubscriptionsTotal = 0,
            hasEspnPlus = rootTelxContext?.hasEspnPlus ?: false)
        omnitureReceiver.activityResume(
            resumeEvent.activity,
            omnitureLifecycleEventData.toMap()
        )
    }
}

/**
 * Serialises lifecycle data into six string attributes: counts use toString and the location flag
 * becomes "Yes" or "No". The resume adapter does not pass launchMechanism, so Mechanism carries
 * whatever OmnitureLifecycleEventData itself supplies.
 */
private fun OmnitureLifecycleEventData.toMap(): Map<String, String> = mapOf(
    "Mechanism" to launchMechanism,
    "TotalFavorites" to totalFavorites.toString(),
    "LeagueFavorites" to leagueFavoritesTotal.toString(),
    "TeamFavorites" to teamFavoritesTotal.toString(),
    "LocationServicesEnabled" to locationServicesEnabled.toAnalyticsString(),
    "NumberofPodcastSubscriptions" to podcastSubscriptionsTotal.toString(),
)

/**
 * Pause carries no attributes; both the event and the chain are ignored.
 */
private fun AdapterManager.addAdapterPauseTelemetryEvent() {
    add(
        TelemetryActivityLifecycleEvent.Pause::class.java,
        OmnitureReceiver::class.java
    ) { _, _, omnitureReceiver ->
        omnitureReceiver.activityPause()
    }
}

/**
 * App launch classifies how the app was opened. It then tracks the "App Launch" action with the
 * launch details merged over the global attributes.
 */
private fun AdapterManager.addAdapterAppSessionTelemetryEvent() {
    add(
        TelemetryActivityLifecycleEvent.SessionStart::class.java,
        OmnitureReceiver::class.java
    ) { sessionEvent, chain, omnitureReceiver ->
        val applicationTelxContext = chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val cincoTelxContext = chain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val sessionTelxContext = chain.asSequence().filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        val globalAttributes =
            omnitureGlobalAttributes(applicationTelxContext, rootTelxContext, cincoTelxContext, sessionTelxContext)

        // Missing extras or a missing key give "", so only a non-blank value marks a
        // push-notification launch.
        val sendNotificationDeepLink = sessionEvent.intent.extras?.getString("sendNotificationDeepLink") ?: ""
        val isPushNotification = sendNotificationDeepLink.isNotBlank()
        // Without a push notification deep link, the intent's own data is the launching link.
        val deepLink = if (isPushNotification) {
            sendNotificationDeepLink
        } else {
            sessionEvent.intent.data?.toString() ?: ""
        }

        // Order matters: the blank-link case is checked first. A launch with no link reports
        // "Recents" when it came from recent history and "Direct" otherwise. A push link gives
        // "Push Notification", and any other link gives "Link Interception".
        val launchingMechanism = when {
            deepLink.isBlank() -> if (sessionEvent.fromRecentHistory) "Recents" else "Direct"
            isPushNotification -> "Push Notification"
            else -> "Link Interception"
        }

        // Screen is always "Unknown Page", and a blank link is reported as "NA" rather than an
        // empty string.
        val eventMap = mapOf(
            "Mechanism" to launchingMechanism,
            "Screen" to "Unknown Page",
            "Deeplink" to deepLink.ifBlank { "NA" },
            "event" to "App Launch"
        )

        omnitureReceiver.trackAction(
            "App Launch",
            globalAttributes + eventMap,
        )
    }
}

/**
 * Restore attempts are tracked as an action. The event contributes only a fixed restore label
 * through its toOmnitureMap.
 */
private fun AdapterManager.addAdapterPurchaseRestoreAttemptedTelxEvent() {
    add(
        PurchaseRestoreAttemptedEvent::class.java,
        OmnitureReceiver::class.java
    ) { restoreEvent, chain, omnitureReceiver ->
        val applicationTelxContext = chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val cincoTelxContext = chain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val sessionTelxContext = chain.asSequence().filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        val globalAttributes =
            omnitureGlobalAttributes(applicationTelxContext, rootTelxContext, cincoTelxContext, sessionTelxContext)
        val eventDetails = restoreEvent.toOmnitureMap(applicationTelxContext, cincoTelxContext, rootTelxContext)

        omnitureReceiver.trackAction(
            "Restore Account - Attempted",
            globalAttributes + eventDetails
        )
    }
}

/**
 * Purchase errors ignore the event's fields and report the default paywall attributes on top of
 * the globals.
 */
private fun AdapterManager.addAdapterPurchaseErrorTelxEvent() {
    add(
        PurchaseErrorTelxEvent::class.java,
        OmnitureReceiver::class.java
    ) { _, chain, omnitureReceiver ->
        val applicationTelxContext = chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val cincoTelxContext = chain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val sessionTelxContext = chain.asSequence().filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        val globalAttributes =
            omnitureGlobalAttributes(applicationTelxContext, rootTelxContext, cincoTelxContext, sessionTelxContext)

        omnitureReceiver.trackAction(
            "Purchase Error",
            globalAttributes + createOmnitureMapDefaultPaywall(applicationTelxContext,
                cincoTelxContext,
                rootTelxContext)
        )
    }
}

/**
 * Restore success mirrors the attempt handler, with its own action name and restore label.
 */
private fun AdapterManager.addAdapterPurchaseRestoreTelxEvent() {
    add(
        PurchaseRestoreSuccessEvent::class.java,
        OmnitureReceiver::class.java
    ) { restoreEvent, chain, omnitureReceiver ->
        val applicationTelxContext = chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val cincoTelxContext = chain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val sessionTelxContext = chain.asSequence().filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        val globalAttributes =
            omnitureGlobalAttributes(applicationTelxContext, rootTelxContext, cincoTelxContext, sessionTelxContext)

        val eventDetails = restoreEvent.toOmnitureMap(applicationTelxContext, cincoTelxContext, rootTelxContext)

        omnitureReceiver.trackAction(
            "Restore Account - Success",
            globalAttributes + eventDetails
        )
    }
}

/**
 * Both restore maps put a single restore key in front of purchaseEventMap, called without a
 * commerce context, so Sport comes from the Cinco context.
 */
private fun PurchaseRestoreSuccessEvent.toOmnitureMap(
    applicationTelxContext: FantasyApplicationTelxContext?,
    fantasyCincoTelxContext: FantasyCincoTelxContext?,
    rootTelxContext: FantasyRootTelxContext?
): Map<String, String> = mapOf("restore" to "Account Restore - Success") +
        purchaseEventMap(applicationTelxContext, fantasyCincoTelxContext, rootTelxContext)

/**
 * Differs from the success map only in the restore label.
 */
private fun PurchaseRestoreAttemptedEvent.toOmnitureMap(
    applicationTelxContext: FantasyApplicationTelxContext?,
    fantasyCincoTelxContext: FantasyCincoTelxContext?,
    rootTelxContext: FantasyRootTelxContext?
): Map<String, String> = mapOf("restore" to "Account Restore - Attempt") +
        purchaseEventMap(applicationTelxContext, fantasyCincoTelxContext, rootTelxContext)

/**
 * Completed purchases are reported as the "Purchase - Success" state, using the commerce context
 * for page name, NavMethod and Sport.
 */
private fun AdapterManager.addAdapterPurchaseTelxEvent(courier: Courier) {
    add(
        PurchaseTelxEvent::class.java,
        OmnitureReceiver::class.java
    ) { purchaseEvent, chain, omnitureReceiver ->
        val applicationTelxContext = chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val commerceTelxContext = chain.asSequence().filterIsInstance<CommerceTelxContext>().firstOrNull()
        val fantasyCincoTelxContext = chain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val sessionTelxContext = chain.asSequence().filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        val globalAttributes = omnitureGlobalAttributes(applicationTelxContext,
            rootTelxContext,
            fantasyCincoTelxContext,
            sessionTelxContext)

        val eventDetails = purchaseEvent.toOmnitureMap(commerceTelxContext,
            applicationTelxContext,
            fantasyCincoTelxContext,
            rootTelxContext,
            courier)

        omnitureReceiver.trackState(
            "Purchase - Success",
            globalAttributes + eventDetails
        )
    }
}

/**
 * products follows a semicolon format of D2C, sku, quantity 1 and price: sku x and price 4.99 give
 * "D2C;x;1;4.99". A null orderId is sent as "Not Set", and PreviousPage is fixed to "Confirm
 * Purchase".
 */
private fun PurchaseTelxEvent.toOmnitureMap(
    commerceTelxContext: CommerceTelxContext?,
    applicationTelxContext: FantasyApplicationTelxContext?,
    fantasyCincoTelxContext: FantasyCincoTelxContext?,
    rootTelxContext: FantasyRootTelxContext?,
    courier: Courier
): Map<String, String> {
    val products = "D2C;$sku;1;$price"
    val purchaseId = orderId ?: "Not Set"
    // sport may be null; sportsBuyLocation then drops the sport prefix from BuyLocation.
    val sport = fantasyCincoTelxContext?.sport

    val purchaseIdMap = mapOf(
        "PurchaseID" to purchaseId)

    val productsMap = mapOf(
        "&&products" to products)

    val previousPageMap = mapOf(
        "PreviousPage" to "Confirm Purchase")

    val purchaseEntry = commerceTelxContext?.pageName(courier) ?: "Unknown Page"
    val purchaseEntryMap = mapOf(
        "purchaseentry" to purchaseEntry)

    val navMethod = navMethod(courier, commerceTelxContext?.analytics?.startLocation)
    val navMethodMap = mapOf(
        "NavMethod" to navMethod)

    val dssId = paywallDssId(applicationTelxContext)
    val dssIdMap = mapOf(
        "dssid" to dssId)

    val cincoBuildMap = mapOf(
        "CincoBuildNumber" to (fantasyCincoTelxContext?.cincoBuildNumber?.toString() ?: ""))

    val buyLocationMap = mapOf(
        "BuyLocation" to sportsBuyLocation(sport))

    // Passing the commerce context lets fantasySport prefer its fantasySport custom-data value
    // over the Cinco sport.
    val purchaseEventMap =
        purchaseEventMap(applicationTelxContext, fantasyCincoTelxContext, rootTelxContext, commerceTelxContext, true)

    return purchaseIdMap +
            productsMap +
            previousPageMap +
            purchaseEntryMap +
            navMethodMap +
            dssIdMap +
            cincoBuildMap +
            buyLocationMap +
            purchaseEventMap
}

/**
 * Article opens are reported as the "Article View" state, with the article attributes merged over
 * the globals.
 */
private fun AdapterManager.addAdapterTrackArticleEvent() {
    add(
        ArticleViewOpenedEvent::class.java,
        OmnitureReceiver::class.java
    ) { articleViewOpenedEvent, chain, omnitureReceiver ->
        val applicationTelxContext = chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val articleViewerContext = chain.asSequence().filterIsInstance<ArticleViewerContext>().firstOrNull()
        val cincoTelxContext = chain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val sessionTelxContext = chain.asSequence().filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        val changeEventMap =
            articleChangeEventMap(articleViewOpenedEvent, articleViewerContext, rootTelxContext, applicationTelxContext, cincoTelxContext)

        omnitureReceiver.trackState(
            "Article View",
            omnitureGlobalAttributes(applicationTelxContext, rootTelxContext, cincoTelxContext, sessionTelxContext) +
                    changeEventMap
        )
    }
}

/**
 * Most article attributes come from the article viewer context rather than the Cinco context, so
 * the merged Sport, NavMethod and LeagueManager describe the article screen. FantasyTeams,
 * HasFavorites and CincoBuildNumber still come from the Cinco context.
 */
private fun articleChangeEventMap(
    articleViewOpenedEvent: ArticleViewOpenedEvent,
    articleViewerContext: ArticleViewerContext?,
    rootTelxContext: FantasyRootTelxContext?,
    applicationTelxContext: FantasyApplicationTelxContext?,
    cincoTelxContext: FantasyCincoTelxContext?
): Map<String, String> = mapOf(
    "Placement" to "${articleViewerContext?.placement}",
    "ContentType" to "HeadlineNews",
    "Current Section in App" to (articleViewerContext?.currentSectionInApp ?: ""),
    "HasFavorites" to (cincoTelxContext?.hasFavorites ?: ""),
    "NavMethod" to (articleViewerContext?.navMethod ?: ""),
    "Sport" to (articleViewerContext?.sport ?: ""),
    "SportVersion" to (articleViewerContext?.sportVersion ?: ""),
    "Subsection" to (articleViewerContext?.subsection ?: ""),
    "ArticleID" to joinValues(articleViewOpenedEvent.storyId, articleViewOpenedEvent.headline),
    "Columnist" to articleViewOpenedEvent.byline,
    "PaywallShown" to paywallShown(articleViewOpenedEvent, rootTelxContext),
    "entitlements" to entitlements(rootTelxContext?.entitlements),
    "PushNotificationsEnabled" to applicationTelxContext?.notificationsEnabled.toAnalyticsString(),
    "LeagueManager" to (articleViewerContext?.leagueManager ?: ""),
    "Referring App" to "",
    "PremiumContent" to articleViewOpenedEvent.premiumContent.toAnalyticsString(),
    "dssid" to paywallDssId(applicationTelxContext),
    "FantasyTeams" to (cincoTelxContext?.teams ?: ""),
    "CincoBuildNumber" to "${cincoTelxContext?.cincoBuildNumber}"
)

/**
 * Null and false both map to "No"; only true gives "Yes".
 */
fun Boolean?.toAnalyticsString(): String = if (this == true) "Yes" else "No"

/**
 * Passes whether the user is logged in to the dssId extension on the session info. That receiver
 * is null when the context or its bamSdkSessionInfo is missing.
 */
fun paywallDssId(appTelxContext: FantasyApplicationTelxContext?): String =
    appTelxContext?.bamSdkSessionInfo.dssId(userIsLoggedIn(appTelxContext))

/**
 * True only when the context, its didSession and loggedIn are all present and loggedIn is true; a
 * null at any step counts as logged out.
 */
private fun userIsLoggedIn(observerContext: FantasyApplicationTelxContext?): Boolean =
    observerContext?.didSession?.loggedIn == true

/**
 * A paywall counts as shown when the article is premium and the user has no entitlements. A
 * missing root context counts as no entitlements, so premium content with a null context gives
 * "Yes".
 */
private fun paywallShown(articleViewOpenedEvent: ArticleViewOpenedEvent, rootTelxContext: FantasyRootTelxContext?): String {
    val hasEntitlements = !(rootTelxContext?.entitlements.isNullOrEmpty())
    val isDisplayingPaywall = articleViewOpenedEvent.premiumContent && !hasEntitlements
    return isDisplayingPaywall.toAnalyticsString()
}

/**
 * Joins entitlements with commas, so {a, b} gives "a,b". Null or empty gives the literal "no
 * entitlements", never an empty string.
 */
private fun entitlements(entitlements: Set<String>?): String {
    return if (!entitlements.isNullOrEmpty()) {
        entitlements.joinToString(",")
    } else {
        "no entitlements"
    }
}

/**
 * Maps a commerce start location to a paywall page name, with "Other" going to the League paywall.
 * An unknown or null location, including a null receiver, sends a WarningEvent naming the value
 * and returns "Unknown Page".
 */
private fun CommerceTelxContext?.pageName(courier: Courier): String =
    when (this?.analytics?.startLocation) {
        "Article" -> "ESPN+ Story Paywall"
        "ESPN+ Video" -> "ESPN+ Event Paywall"
        "Settings" -> "ESPN+ Product Paywall"
        "Other" -> "ESPN+ League Paywall"
        else -> {
            courier.send(WarningEvent("Unknown PageName: ${this?.analytics?.startLocation}"))
            "Unknown Page"
        }
    }

/**
 * Shared commerce attributes, appended last by the purchase, checkout, paywall, account-link and
 * restore maps, so these values override the same keys in the global attributes. PremiumContent is
 * always "No". A null commerceTelxContext, the default, makes Sport fall back to the Cinco sport.
 */
private fun purchaseEventMap(
    applicationTelxContext: FantasyApplicationTelxContext?,
    fantasyCincoTelxContext: FantasyCincoTelxContext?,
    rootTelxContext: FantasyRootTelxContext?,
    commerceTelxContext: CommerceTelxContext? = null,
    purchased: Boolean = false,
): Map<String, String> {
    val entitlements = entitlements(rootTelxContext?.entitlements)
    val entitlementsMap = mapOf(
        "entitlements" to entitlements)

    val notificationsEnabled = applicationTelxContext?.notificationsEnabled.toAnalyticsString()
    val notificationsEnabledMap = mapOf(
        "PushNotificationsEnabled" to notificationsEnabled)

    val leagueManager = fantasyCincoTelxContext?.leagueManager ?: ""
    val leagueManagerMap = mapOf(
        "LeagueManager" to leagueManager)

    val fantasySport = fantasySport(commerceTelxContext, fantasyCincoTelxContext)
    val fantasySportMap = mapOf(
        "Sport" to fantasySport)

    val fantasyTeams = fantasyCincoTelxContext?.teams ?: ""
    val fantasyTeamsMap = mapOf(
        "FantasyTeams" to fantasyTeams)

    val premiumContentMap = mapOf(
        "PremiumContent" to "No")

    val dssId = paywallDssId(applicationTelxContext)
    val dssIdMap = mapOf(
        "dssid" to dssId)

    return entitlementsMap +
            notificationsEnabledMap +
            leagueManagerMap +
            fantasySportMap +
            fantasyTeamsMap +
            premiumContentMap +
            dssIdMap
}

/**
 * Prefers a non-empty commerce customData fantasySport, then the Cinco sport, then "". For
 * example, customData fantasySport "" with Cinco sport "B" gives "B".
 */
private fun fantasySport(commerceTelxContext: CommerceTelxContext?, fantasyCincoTelxContext: FantasyCincoTelxContext?): String {
    val commerceAnalitycs = commerceTelxContext?.analytics
    val commerceSport = commerceAnalitycs?.customData?.get("fantasySport")
    if (!commerceSport.isNullOrEmpty()) {
        return commerceSport
    }

    return fantasyCincoTelxContext?.sport ?: ""
}

/**
 * Prefixes every id with D2C; and separates entries with commas. An empty set gives "" rather than
 * a bare "D2C;".
 */
private fun products(products: Set<String>): String =
    if (products.isEmpty()) {
        ""
    } else {
        products.joinToString(separator = ",D2C;", prefix = "D2C;")
    }

/**
 * Single-product form used at checkout, carrying only the sku with no quantity or price.
 */
private fun paywallProduct(sku: String?): String = "D2C;$sku"

/**
 * Article, ESPN+ Video and Settings pass through on an exact match. Everything else, including
 * null and "Other", becomes "ESPN+ League" without a warning.
 */
private fun paywallPreviousPage(startLocation: String?): String = when (startLocation) {
    "Article" -> "Article"
    "ESPN+ Video" -> "ESPN+ Video"
    "Settings" -> "Settings"
    else -> "ESPN+ League"
}

/**
 * Checkout is reported as the "Confirm Purchase" state, the same label the purchase map later
 * sends as its PreviousPage.
 */
private fun AdapterManager.addAdapterCheckoutTelxEvent(courier: Courier) {
    add(
        CheckoutTelxEvent::class.java,
        OmnitureReceiver::class.java
    ) { checkoutTelxEvent, chain, omnitureReceiver ->
        val applicationTelxContext = chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val commerceTelxContext = chain.asSequence().filterIsInstance<CommerceTelxContext>().firstOrNull()
        val fantasyCincoTelxContext = chain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        val sessionTelxContext = chain.asSequence().filterIsInstance<FantasySessionTelxContext>().firstOrNull()

        val globalAttributes = omnitureGlobalAttributes(applicationTelxContext,
            rootTelxContext,
            fantasyCincoTelxContext,
            sessionTelxContext)

        val eventDetails = checkoutTelxEvent.toOmnitureMap(commerceTelxContext,
            applicationTelxContext,
            fantasyCincoTelxContext,
            rootTelxContext,
            courier)

        omnitureReceiver.trackState(
            "Confirm Purchase",
            globalAttributes + eventDetails
        )
    }
}

/**
 * Uses the same building blocks as the purchase map minus order id and price: products holds only
 * the sku. purchaseEventMap receives the commerce context, so Sport can come from its custom data.
 */
private fun CheckoutTelxEvent.toOmnitureMap(
    commerceTelxContext: CommerceTelxContext?,
    applicationTelxContext: FantasyApplicationTelxContext?,
    fantasyCincoTelxContext: FantasyCincoTelxContext?,
    rootTelxContext: FantasyRootTelxContext?,
    courier: Courier
): Map<String, String> {
    val cincoBuildMap = mapOf(
        "CincoBuildNumber" to (fantasyCincoTelxContext?.cincoBuildNumber?.toString() ?: ""))

    val purchaseEntry = commerceTelxContext?.pageName(courier) ?: "Unknown Page"
    val purchaseEntryMap = mapOf(
        "purchaseentry" to purchaseEntry)

    val navMethod = navMethod(courier, commerceTelxContext?.analytics?.startLocation)
    val navMethodMap = mapOf(
        "NavMethod" to navMethod)

    val sport = fantasyCincoTelxContext?.sport
    val buyLocation = sportsBuyLocation(sport)
    val buyLocationMap = mapOf(
        "BuyLocation" to buyLocation)

    val products = paywallProduct(sku)
    val productsMap = mapOf(
        "&&products" to products)

    val dssId = paywallDssId(applicationTelxContext)
    val dssIdMap = mapOf(
        "dssid" to dssId)

    val purchaseEventMap =
        purchaseEventMap(applicationTelxContext, fantasyCincoTelxContext, rootTelxContext, commerceTelxContext, true)

    return cincoBuildMap + purchaseEntryMap + navMethodMap + buyLocationMap + productsMap + dssIdMap + purchaseEventMap
}

/**
 * A null or empty sport gives "Story - Buy"; otherwise the sport is prefixed, so "X" gives "X -
 * Story - Buy".
 */
private fun sportsBuyLocation(sport: String?) =
    when (sport.isNullOrEmpty()) {
        true -> "Story - Buy"
        else -> "$sport - Story - Buy"
    }

/**
 * Article, ESPN+ Video and Settings pass through, and "Other" becomes "ESPN+ League". Anything
 * else, including null, sends a WarningEvent and returns "Unknown Page".
 */
private fun navMethod(courier: Courier, startLocation: String?): String {
    return when (startLocation) {
        "Article" -> "Article"
        "ESPN+ Video" -> "ESPN+ Video"
        "Settings" -> "Settings"
        "Other" -> "ESPN+ League"
        else -> {
            courier.send(WarningEvent("Unknown NavMethod: $startLocation"))
            "Unknown Page"
        }
    }
}

/**
 * ContentType, the two toggle attributes and PaywallType are fixed. A null productName becomes "",
 * and a null or empty programData becomes "Not Applicable".
 */
private fun BaseAccountHoldRoadblockEvent.toOmnitureMap(): Map<String, String> {
    return mapOf(
        "ContentType" to "Commerce",
        "Products" to (productName ?: ""),
        "ProgramData" to (programData?.takeIf { it.isNotEmpty() } ?: "Not Applicable"),
        "PaywallToggleShown" to "No",
        "TogglePlanDefault" to "Not Applicable",
        "PaywallType" to "Account Hold"
    )
}

/**
 * The Cinco payload is parsed as JSON first. On a parse failure contentToJson has already sent a
 * warning and returns null, so the let block is skipped and nothing is tracked.
 */
private fun AdapterManager.addAdapterCincoTelemetryEvent(courier: Courier) {
    add(
        CincoTelemetryEvent::class.java,
        OmnitureReceiver::class.java
    ) { telemetryEvent, chain, omnitureReceiver ->
        telemetryEvent.contentToJson(courier)?.let { jsonObject ->
            val cincoTelxContext = chain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
            val sessionTelxContext = chain.asSequence().filterIsInstance<FantasySessionTelxContext>().firstOrNull()
            val applicationTelxContext = chain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
            val rootTelxContext = chain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
            val cincoGlobalAttributes = omnitureGlobalAttributes(
                applicationTelxContext,
                rootTelxContext,
                cincoTelxContext,
                sessionTelxContext
            )
            val eventName = eventName(jsonObject)
            val cincoMap = telemetryEvent.toOmnitureMap(jsonObject, cincoTelxContext)
            val pageName = pageName(jsonObject)
            // PageName wins: a payload with both PageName and EventName is tracked only as a
            // state, and no event key is added. With only an EventName, the name is written under
            // "event" and tracked as an action. With neither, a WarningEvent is sent and nothing
            // is reported.
            if (pageName.isNotEmpty()) {
                omnitureReceiver.trackState(pageName, cincoGlobalAttributes + cincoMap)
            } else if (eventName.isNotEmpty()) {
                // cincoMap is mutable so the event name can be added here, because EventName
                // itself was filtered out when the map was built.
                cincoMap["event"] = eventName
                omnitureReceiver.trackAction(eventName, cincoGlobalAttributes + cincoMap)
            } else {
                courier.send(WarningEvent("Neither PageName nor EventName were found on Cinco Telemetry Callback. No analytics reported."))
            }
        }
    }
}

/**
 * A JSONException from the org.json parser is sent through the Courier with the event class's
 * simple name and turned into null.
 */
private fun CincoTelemetryEvent.contentToJson(courier: Courier): JSONObject? {
    return try {
        JSONObject(content)
    } catch (e: JSONException) {
        courier.send(WarningEvent("Error parsing ${CincoTelemetryEvent::class.java.simpleName} content", e))
        null
    }
}

/**
 * optString with a default of "", so a missing key yields "" and sends the handler on to the
 * EventName branch.
 */
private fun pageName(jsonObject: JSONObject): String = jsonObject.optString("PageName", "")

/**
 * The result of optStringWithFallback on the EventName and eventName keys; the handler treats an
 * empty result as having no event name.
 */
private fun eventName(jsonObject: JSONObject): String =
    jsonObject.optStringWithFallback("EventName", "eventName")

private fun CincoTelemetryEvent.toOmnitureMap(
    jsonObject: JSONObject,
    cincoTelxContext: FantasyCincoTelxContext?
): MutableMap<String, String> {
    // Every key not in cincoKeysToFilterOut becomes a string attribute through getString. Dropping
    // SWID keeps the session's SWID from the global attributes, which this map would otherwise
    // replace when merged after them.
    val cincoMap = jsonObject.keys().asSequence()
        .filter { key -> cincoKeysToFilterOut.none { element -> key == element } }
        .associate { key -> key to jsonObject.getString(key) }
        .toMutableMap()

    // These two entries overwrite any payload keys of the same name: PreviousPage comes from the
    // Cinco context, or "" without one.
    cincoMap["PreviousPage"] = cincoTelxContext?.previousPage ?: ""
    cincoMap["Referring App"] = "No Referring App"

    return cincoMap
}

/**
 * Airplane mode is checked first. With Wi-Fi it gives "Airplane Mode - Wifi"; without Wi-Fi it
 * gives "Airplane Mode - No Service" even when internetConnected is true. Outside airplane mode,
 * Wi-Fi takes precedence over a cellular connection.
 */
private fun FantasyRootTelxContext.networkConnection(): String = when {
    airplaneMode -> if (wifiConnected) "Airplane Mode - Wifi" else "Airplane Mode - No Service"
    wifiConnected -> "WiFi"
    internetConnected -> "Cell"
    else -> "No Service"
}

/**
 * Builds the attributes every handler here sends. Missing contexts fall back to fixed strings: a
 * null root context gives orientation "Portrait", Network Connection "No Service" and DarkMode
 * "No", and a null session context gives TimeSinceLaunch "0". League prefers the Cinco league,
 * then its sport.
 */
fun omnitureGlobalAttributes(
    observerContext: FantasyApplicationTelxContext?,
    rootTelxContext: FantasyRootTelxContext?,
    cincoTelxContext: FantasyCincoTelxContext?,
    sessionTelxContext: FantasySessionTelxContext?,
): Map<String, String> {
    // The first cohort whose isWholesaleUser() is true. It drives both isWholesaleUser and
    // wholesaleUserProvider, which reads "no provider" when no cohort matches.
    val wholesaleUser: Cohort? = observerContext?.cohorts?.find { it.isWholesaleUser() }
    // Derived from the session's loggedIn flag; the login and logout handlers overwrite this key
    // with fixed values when they merge their own maps.
    val userIsLoggedInAnalyticsString = if (userIsLoggedIn(observerContext)) "Logged In" else "Logged Out"
    return mapOf(
        "Registration Status" to userIsLoggedInAnalyticsString,
        "SWID" to (observerContext?.didSession?.swid ?: ""),
        "HasFavorites" to (cincoTelxContext?.hasFavorites ?: ""),
        "Language Code" to (rootTelxContext?.languageCode ?: ""),
        "orientation" to if (rootTelxContext?.deviceOrientation == Configuration.ORIENTATION_LANDSCAPE) "Landscape" else "Portrait",
        "AppName" to "Fantasy",
        "User Agent" to (rootTelxContext?.systemAgent ?: ""),
        "edition" to "en-us",
        "AdID" to (observerContext?.googleAdId ?: ""),
        "Autoplay Setting" to "",
        "Plays Fantasy" to (cincoTelxContext?.playsFantasy ?: ""),
        "Fantasy App User" to true.toAnalyticsString(),
        "dssid" to observerContext?.bamSdkSessionInfo.dssId(userIsLoggedIn(observerContext)),
        "Device" to (rootTelxContext?.deviceName ?: ""),
        "TimeSinceLaunch" to (sessionTelxContext?.timeSinceLaunchSeconds?.toString() ?: "0"),
        "Network Connection" to (rootTelxContext?.networkConnection() ?: "No Service"),
        "entitlements" to entitlements(rootTelxContext?.entitlements),
        "PushNotificationsEnabled" to observerContext?.notificationsEnabled.toAnalyticsString(),
        "DarkMode" to (rootTelxContext?.isDarkModeEnabled).toAnalyticsString(),
        "dsdeviceid" to (observerContext?.bamSdkSessionInfo?.device?.id ?: ""),
        "affiliateName" to "not authenticated",
        "tveauthenticated" to "No",
        "ssotveauthenticated" to "No",
        "betaccountlinked" to (cincoTelxContext?.betAccountLinked ?: "No"),
        "hidebetting" to (cincoTelxContext?.hideBetting ?: "false"),
        "Preview Time Remaining" to "",
        "FantasyTeams" to (cincoTelxContext?.teams ?: ""),
        "Sport" to (cincoTelxContext?.sport ?: ""),
        "Current Section in App" to (cincoTelxContext?.currentSectionInApp ?: ""),
        "CincoBuildNumber" to (cincoTelxContext?.cincoBuildNumber?.toString() ?: ""),
        "League" to (cincoTelxContext?.league ?: cincoTelxContext?.sport ?: ""),
        "Referring App" to "No Referring App",
        "LeagueManager" to (cincoTelxContext?.leagueManager ?: ""),
        "isWholesaleUser" to wholesaleUser?.isWholesaleUser().toAnalyticsString(),
        "wholesaleUserProvider" to (wholesaleUser?.provider ?: "no provider"),
        "AiringType" to "vod",
        "LiveScoring" to "Not Applicable",
    )
}
