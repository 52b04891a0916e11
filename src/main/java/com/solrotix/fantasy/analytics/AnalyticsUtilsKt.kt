/*
 * Builds shared context values for analytics events and small string helpers. addGlobalVariables
 * writes purchase method, subscriber type, entitlements, a fixed push flag, and league manager and
 * sport when available into a map the caller owns. Missing entitlement data becomes fixed strings,
 * while nullablePut leaves keys out for null values.
 */
@file:JvmName("AnalyticsUtilsKt")

package com.solrotix.fantasy.analytics

import android.support.annotation.VisibleForTesting
import android.text.TextUtils

import com.solrotix.data.EspnDataModule
import com.solrotix.fantasy.ESPNFantasyApplication
import com.solrotix.fantasy.inapppurchase.UserEntitlementManager
import com.solrotix.fantasy.inapppurchase.UserManager
import com.solrotix.fantasy.inapppurchase.WatchFlavorUtils
import com.solrotix.fantasy.lm.util.StringUtil

const val LABEL_PAYWALL_SHOWN = "PaywallShown"
const val LABEL_ARTICLE_ID = "ArticleID"

private const val VALUE_ACTIVE = "active"
private const val VALUE_INACTIVE = "inactive"
private const val VALUE_NOT_SUBSCRIBED = "not subscribed"
private const val VALUE_NO_ENTITLEMENTS = "no entitlements"

fun addGlobalVariables(contextData: HashMap<String, String>) {
    val bamComponent = WatchFlavorUtils.bamComponent
    val userEntitlementManager = bamComponent.userEntitlementManager
    contextData["PurchaseMethod"] = getPurchaseMethod(userEntitlementManager)
    contextData["SubscriberType"] = getSubscriberType(userEntitlementManager)
    contextData["Entitlements"] = getEntitlements(userEntitlementManager)
    contextData["PushNotificationsEnabled"] = "Yes"

    // getInstance may return null, so league manager and sport are then left out rather than
    // written as empty.
    val dataProvider = AnalyticsDataProvider.getInstance()
    contextData.nullablePut("LeagueManager", dataProvider?.leagueManager)
    contextData.nullablePut("FantasySport", dataProvider?.currentSport)
}

private fun getPurchaseMethod(userEntitlementManager: UserEntitlementManager?): String {
    val purchaseMethods = userEntitlementManager?.activeProviders

    // A null manager, a null provider set or an empty set all give the no-entitlements string.
    // Otherwise the providers are joined with commas, e.g. providers A and B give "A,B".
    return if (purchaseMethods.isNullOrEmpty()) {
        VALUE_NO_ENTITLEMENTS
    } else {
        StringUtil.join(purchaseMethods.toList(), ",")
    }
}

private fun getEntitlements(userEntitlementManager: UserEntitlementManager?): String {
    // Null, empty or whitespace-only entitlement strings fall back to the same no-entitlements
    // value.
    return userEntitlementManager?.entitlementString?.takeUnless{ it.isNullOrBlank() }
            ?: VALUE_NO_ENTITLEMENTS
}

fun HashMap<String, String>.nullablePut(key: String, value: String?) {
    value?.let {
        put(key, it)
    }
}

fun getSubscriberType(userEntitlementManager: UserEntitlementManager?): String {
    return when {
        // A null manager also lands here, because the check compares against true; the smart cast
        // then makes the next branch's manager non-null.
        userEntitlementManager?.isHasSubscriptions != true -> VALUE_NOT_SUBSCRIBED
        userEntitlementManager.isHasActiveSubscriptions -> VALUE_ACTIVE
        else -> VALUE_INACTIVE
    }
}

@VisibleForTesting
internal fun getInsiderStatus(userManager: UserManager): String {
    return if (userManager.isPremiumUser) "Yes" else "No"
}

/**
 * Return "0" if any of the following conditions are true:
 * 1) ESPN SDK returns a null or empty UNID
 * 2) ESPN SDK returns a non-null and non-empty UNID, but the current Google Advertising ID is null or empty
 */
fun getUnid(): String {
    val unid = EspnDataModule.getInstance().getUnid(ESPNFantasyApplication.getSingleton())
    val googleAdvertisingId = ESPNFantasyApplication.getSingleton().googleAdvertisingID
    // TextUtils.isEmpty treats null and "" alike, so either value missing gives "0".
    return if (TextUtils.isEmpty(unid) || TextUtils.isEmpty(googleAdvertisingId)) {
        "0"
    } else {
        unid
    }
}

fun Boolean.toAnalyticsConstant() = if (this) "Yes" else "No"
