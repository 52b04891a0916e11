/*
 * Turns action links into WizardScreenEvent values. Any link whose scheme is not "paywall" becomes
 * an ExternalUrl. For paywall links, the authority picks the event, the first path segment gives a
 * screen id, and query parameters become a map whose keys carry the "$" token prefix. Event
 * builders read that map back through token(), so both sides must use the same prefix.
 * processPurchaseAction chooses between a purchase and a plan switch from those tokens.
 */
package com.evtetec.wizard.event

import android.net.Uri

const val PAYWALL_SCHEME = "paywall"
private const val PAYWALL_TOGGLE_URL_SET_UP = "paywall://toggle/"

/**
 * Looks up a parameter by its bare name, adding the prefix used when the map was built, e.g.
 * token("sku") reads the "$sku" entry.
 */
internal fun Map<String, String>.token(tokenName: String): String? {
    return this["${PAYWALL_TOKEN_IDENTIFIER}$tokenName"]
}

fun String.toToggleUri(): Uri = Uri.parse("${PAYWALL_TOGGLE_URL_SET_UP}${this}")

/**
 * A missing sku or purchaseType becomes an empty string. A missing existingSKU gives an empty
 * oldSku. The behavior token passes through as null when absent.
 */
fun processPurchaseAction(url: String, params: Map<String, String>): WizardScreenEvent {
    val sku: String = params.token("sku") ?: ""
    val purchaseType: String = params.token("purchaseType") ?: ""
    val isSwitchPlan: String? = params.token("isSwitchPlan")
    val existingSKU: String? = params.token("existingSKU")
    val purchaseBehavior = params.token("behavior")
    // Only the exact text "true" selects a switch; "True" or "1" produces a plain Purchase.
    return if (isSwitchPlan == "true") {
        WizardScreenEvent.SwitchPlan(
            url = url,
            newSku = sku,
            oldSku = existingSKU ?: "",
            purchaseBehavior
        )
    } else {
        WizardScreenEvent.Purchase(url = url, sku = sku, purchaseType = purchaseType)
    }
}

// Generate action out of deep link
fun wizardActionLinkProcessor(input: String?): WizardScreenEvent? {
    // A null input yields null, not an event.
    val uri = input?.let { Uri.parse(it) }
    return uri?.let { wizardActionLinkProcessor(it) }
}

fun wizardActionLinkProcessor(uri: Uri): WizardScreenEvent? {
    val url = uri.toString()
    // Every non-paywall link, including one with no scheme at all, is treated as an external URL.
    if (uri.scheme != PAYWALL_SCHEME) {
        return WizardScreenEvent.ExternalUrl(uri.toString())
    }

    val action = uri.authority
    val screenId = uri.pathSegments.getOrNull(0) ?: ""
    val linkParameters = buildMap {
        uri.queryParameterNames.forEach {
            // A name present without a value is stored as an empty string, so its key still exists
            // and the map is not empty.
            put("$PAYWALL_TOKEN_IDENTIFIER$it", uri.getQueryParameter(it) ?: "")
        }
    }

    when (action) {
        "register" -> return WizardScreenEvent.Register(url)
        "flowComplete" -> return WizardScreenEvent.Exit(
            url,
            ignoreDismissCondition = true
        )
        "screen" -> return WizardScreenEvent.Route(url, screenId)
        "login" -> return WizardScreenEvent.Login(url, linkParameters)
        "loginWithMVPD" -> return WizardScreenEvent.MvpdLogin(url, linkParameters)
        "logout" -> return WizardScreenEvent.Logout(url)
        "reset" -> return WizardScreenEvent.Reset(url)
        "refresh" -> return WizardScreenEvent.Refresh(url)
        "set" -> return WizardScreenEvent.ContextUpdate(url, linkParameters)
        "dismiss" -> {
            return if (linkParameters.isEmpty()) {
                WizardScreenEvent.Exit(url)
            } else {
                WizardScreenEvent.Exit(
                    url,
                    exitValue = linkParameters.entries.last().value
                )
            }
        }
        "purchase" -> return processPurchaseAction(url, linkParameters)
        "toggle" -> return WizardScreenEvent.Toggle(url, screenId)
        "reload" -> return WizardScreenEvent.Reload(url)
        "restore" -> {
            // For example, skus=a,b gives {"a","b"}. Splitting "" gives {""}. An absent token
            // gives an empty set.
            val skus =
                linkParameters.token("skus")?.split(",")?.toSet() ?: setOf()
            return WizardScreenEvent.Restore(url, skus)
        }
        "viewPolicies" -> return WizardScreenEvent.Policies(url, linkParameters)
        "email" -> {
            val airingId = linkParameters.token("airingId")
            val articleId = linkParameters.token("articleId")
            val entitlement = linkParameters.token("entitlement")
            // toBoolean is true only for "true" in any letter case; anything else, or an absent
            // token, gives false.
            val isSc4U = linkParameters.token("isSC4U")?.toBoolean() ?: false
            return WizardScreenEvent.Email(
                url,
                airingId,
                articleId,
                entitlement,
                isSc4U
            )
        }
        "upgrade" -> {
            // Unlike the purchase path, an upgrade link leaves purchaseBehavior at its default of
            // null.
            val existingSku = linkParameters.token("existingSKU") ?: ""
            val upgradeSku = linkParameters.token("upgradeSKU") ?: ""
            return WizardScreenEvent.SwitchPlan(
                url,
                newSku = upgradeSku,
                oldSku = existingSku
            )
        }
    }
    // Unknown paywall actions, such as a typo in the authority, produce null rather than an event.
    return null
}
