/*
 * Sends in-app purchase and account-link analytics through one private track function. Each public
 * function maps its arguments onto track's named parameters. track builds a fresh map holding the
 * global variables, a PremiumContent Yes/No, and every non-null argument under its label. It sends
 * a page view when action is null or blank and an event otherwise. The story paywall event also
 * bumps a visit counter kept in private shared preferences.
 */
@file:JvmName("IapAnalyticsTrackerKt")

package com.solrotix.fantasy.analytics

import android.content.Context

import com.solrotix.analytics.EspnAnalyticsTrackingType
import com.solrotix.fantasy.ESPNFantasyApplication

private const val PAYWALL_COUNT_PREF = "Analytics.PaywallCount"
private const val PAYWALL_COUNT_VALUE = "Analytics.PaywallCount.value"

private const val LABEL_PAYWALL_VISITS = "PaywallVisits"
private const val LABEL_NAV_METHOD = "NavMethod"
private const val LABEL_PLACEMENT = "Placement"
private const val LABEL_PURCHASE_ID = "PurchaseID"
private const val LABEL_BUY_LOCATION = "BuyLocation"
private const val LABEL_COLUMNIST = "Columnist"
private const val LABEL_SPONSOR_SHOWN = "SponsorShown"

private const val LABEL_PAGE_NAME = "s.pageName"
private const val VALUE_EPLUS_LINK_ACCOUNT = "ESPN+ - Link Account"
private const val VALUE_EPLUS_LINK_ACCOUNT_MESSAGE = "ESPN+ - Link Account - Message"
private const val VALUE_EPLUS_LINK_ACCOUNT_NOT_NOW = "ESPN+ - Link Account - Not Now"
private const val VALUE_EPLUS_LINK_ACCOUNT_SET_UP = "ESPN+ - Link Account - Set Up"
private const val VALUE_EPLUS_LINK_ACCOUNT_SUCCESS = "ESPN+ - Link Account - Success"

fun trackEspnPlusFullScreenStoryPaywallEvent(articleId: String?, columnist: String?, navMethod: String?, sponsorShown: Boolean, pageName: String?, products: String?, previousPage: String?) {
    // Each call counts as a new paywall visit, because the counter is incremented before its value
    // is sent.
    track(articleId = articleId, columnist = columnist, paywallShown = true, paywallVisits = incrementAndGetPaywallVisits(), navMethod = navMethod, sponsorShown = sponsorShown, pageName = pageName, products = products, previousPage = previousPage)
}

fun trackBuyAttemptEvent(navMethodForIsPremiumCheck: String?, action: String, buyLocation: String?, products: String?, previousPage: String?) {
    track(action = action, buyLocation = buyLocation, products = products, navMethodForIsPremiumCheck = navMethodForIsPremiumCheck, previousPage = previousPage)
}

/**
 * Special case where the nav method value needs to change to indicate that the purchase occurred
 * on the story paywall (vs on the settings screen)
 */
fun trackConfirmPurchaseEvent(navMethod: String?, products: String?, previousPage: String?) {
    // The check ignores case, so "story-expand" also becomes "Story Paywall"; any other value,
    // including null, passes through.
    track(navMethod = if ("Story-Expand".equals(navMethod, ignoreCase = true)) {
        "Story Paywall"
    } else {
        navMethod
    },
            pageName = "Confirm Purchase",
            products = products,
            previousPage = previousPage)
}

fun trackPurchaseErrorEvent(navMethodForIsPremiumCheck: String?, previousPage: String?) {
    track(action = "Purchase Error", navMethodForIsPremiumCheck = navMethodForIsPremiumCheck, previousPage = previousPage)
}

fun trackPurchaseSuccessEvent(navMethodForIsPremiumCheck: String?, purchaseId: String?, pageName: String?, products: String?, previousPage: String?) {
    track(purchaseId = purchaseId, pageName = pageName, products = products, navMethodForIsPremiumCheck = navMethodForIsPremiumCheck, previousPage = previousPage)
}

/**
 * Launched from user's intent to add the ESPN+ SDK subscription to their node
 */
fun trackAccountLinkFullTakeoverEvent(navMethod: String?, previousPage: String?) {
    // No action is given, so this is sent as a page view named with the link-account page name.
    track(navMethod = navMethod, pageName = VALUE_EPLUS_LINK_ACCOUNT, previousPage = previousPage)
}

/**
 * Tracks the ESPN+ account link message; the number of articles viewed before it is sent
 * as the placement
 */
fun trackAccountLinkMessageEvent(navMethod: String?, numArticlesViewedBeforeNudge: String?, previousPage: String?) {
    // The action makes this an event even though no page name is passed.
    track(navMethod = navMethod, placement = numArticlesViewedBeforeNudge, action = VALUE_EPLUS_LINK_ACCOUNT_MESSAGE, previousPage = previousPage)
}

/**
 * Indicates that the take-over screen was engaged with, and can be one of
 * VALUE_EPLUS_LINK_ACCOUNT_NOT_NOW or VALUE_EPLUS_LINK_ACCOUNT_SET_UP
 */
fun trackAccountLinkActionEvent(navMethodForIsPremiumCheck: String?, didLink: Boolean, previousPage: String?) {
    track(action = if (didLink) VALUE_EPLUS_LINK_ACCOUNT_SET_UP else VALUE_EPLUS_LINK_ACCOUNT_NOT_NOW, navMethodForIsPremiumCheck = navMethodForIsPremiumCheck, previousPage = previousPage)
}

/**
 * The account successfully linked
 */
fun trackAccountLinkCompleteEvent(navMethod: String?, isNudge: Boolean, previousPage: String?) {
    // A null nav method becomes an empty string, which is not "Settings", so it is replaced by the
    // message or link-account value depending on isNudge.
    track(navMethod = getNavMethod(navMethod.orEmpty(), isNudge), action = VALUE_EPLUS_LINK_ACCOUNT_SUCCESS, previousPage = previousPage)
}

private fun track(articleId: String? = null, columnist: String? = null, paywallShown: Boolean? = null, paywallVisits: Int? = null,
                  navMethod: String? = null, placement: String? = null, purchaseId: String? = null, action: String? = null, buyLocation: String? = null,
                  sponsorShown: Boolean? = null, pageName: String? = null, products: String? = null, navMethodForIsPremiumCheck: String? = null,
                  previousPage: String? = null) {
    val contextData = HashMap<String, String>()

    // Global values are written first; none of the later keys share their names, so none are
    // overwritten.
    addGlobalVariables(contextData)
    // If navMethod isn't passed in, then navMethodForIsPremiumCheck determines whether the content
    // was premium or not
    contextData["PremiumContent"] = getIsPremiumFromNavMethod(navMethod
            ?: navMethodForIsPremiumCheck).toAnalyticsConstant()
    // nullablePut skips null arguments, so each event carries only the labels its caller supplied.
    // For example, trackPurchaseErrorEvent yields only the global keys, PremiumContent and
    // possibly Previous Page.
    contextData.nullablePut("Previous Page", previousPage)
    contextData.nullablePut(LABEL_ARTICLE_ID, articleId)
    contextData.nullablePut(LABEL_COLUMNIST, columnist)
    contextData.nullablePut(LABEL_PAYWALL_SHOWN, paywallShown?.toAnalyticsConstant())
    contextData.nullablePut(LABEL_PAYWALL_VISITS, paywallVisits?.toString())
    contextData.nullablePut(LABEL_NAV_METHOD, navMethod)
    contextData.nullablePut(LABEL_PLACEMENT, placement)
    contextData.nullablePut(LABEL_PURCHASE_ID, purchaseId)
    contextData.nullablePut(LABEL_BUY_LOCATION, buyLocation)
    contextData.nullablePut(LABEL_SPONSOR_SHOWN, sponsorShown?.toAnalyticsConstant())
    contextData.nullablePut(LABEL_PAGE_NAME, pageName)
    contextData.nullablePut("&&products", products)

    // A null or blank action sends a page view. For example, trackBuyAttemptEvent with a blank
    // action would send one with a null pageName, since it passes none.
    if (action.isNullOrBlank()) {
        AnalyticsFacade.trackPage(pageName, contextData, arrayOf(EspnAnalyticsTrackingType.OMNITURE))
    } else {
        AnalyticsFacade.trackEvent(action, contextData, arrayOf(EspnAnalyticsTrackingType.OMNITURE))
    }
}

private fun incrementAndGetPaywallVisits(): Int {
    // The new count is computed locally rather than read back, and apply() saves it
    // asynchronously; e.g. a stored 4 writes 5 and returns 5, and a first visit returns 1.
    val prefs = ESPNFantasyApplication.getSingleton().getSharedPreferences(PAYWALL_COUNT_PREF, Context.MODE_PRIVATE)
    val paywallVisits = prefs.getInt(PAYWALL_COUNT_VALUE, 0)
    prefs.edit().apply {
        putInt(PAYWALL_COUNT_VALUE, paywallVisits + 1)
        apply()
    }
    return paywallVisits + 1
}

/**
 * Only the exact string "Settings" is kept; this match is case-sensitive, unlike the premium check
 * below.
 */
private fun getNavMethod(navMethod: String, isNudge: Boolean) = when (navMethod) {
    "Settings" -> navMethod
    else -> if (isNudge) VALUE_EPLUS_LINK_ACCOUNT_MESSAGE else VALUE_EPLUS_LINK_ACCOUNT
}

private fun getIsPremiumFromNavMethod(navMethod: String?): Boolean {
    // True for any value other than "Settings" in any case, including null. For example,
    // "settings" gives false, so PremiumContent is "No", while "Story-Expand" gives true.
    return !"Settings".equals(navMethod, ignoreCase = true) || "Story-Expand".equals(navMethod, ignoreCase = true)
}
