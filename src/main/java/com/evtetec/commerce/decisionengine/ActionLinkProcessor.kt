package com.evtetec.commerce.decisionengine

import android.net.Uri
import com.evtetec.commerce.screen.view.ScreenEvent

const val PAYWALL_SCHEME = "paywall"
private const val PAYWALL_TOGGLE_URL_SET_UP = "$PAYWALL_SCHEME://toggle/"

typealias ActionUrl = String
fun actionLinkProcessor(input: ActionUrl?): ScreenEvent? {
    return input?.let {
        actionLinkProcessor(Uri.parse(it))
    }
}

/**
 * Utility to map Decision Engine action links into ScreenEvents that the Event processor can handle
 * Supported Links:
 *   - paywall://screen/${screenName} --> Route to new screen with the provided name.
 *   - http://${url} \ https://${url} --> Load url in web browser.
 * @param uri The Decision Engine action uri to evaluate.
 */
fun actionLinkProcessor(uri: Uri): ScreenEvent? {
    // Any scheme other than paywall, including a missing one, becomes an external URL, so only
    // paywall links are matched by host.
    return if (uri.scheme == PAYWALL_SCHEME) {
        val host = uri.authority
        val path = uri.pathSegments.getOrNull(0) ?: ""
        // Query names are keyed with a leading "$", so ?sku=X becomes "$sku" to "X"; a name
        // without a value maps to an empty string.
        val params = uri.queryParameterNames.associate { "\$$it" to (uri.getQueryParameter(it) ?: "") }

        when (host) {
            "toggle" -> ScreenEvent.Toggle(uri.toString(), path)
            "screen" -> ScreenEvent.Route(uri.toString(), path)
            "redeem" -> ScreenEvent.RedeemCode(uri.toString())
            "restore" -> ScreenEvent.Restore(
                uri.toString(),
                params["\$skus"]?.split(",")?.toSet() ?: emptySet()
            )
            "register" -> ScreenEvent.Register(uri.toString())
            "login" -> ScreenEvent.Login(uri.toString())
            "reset" -> ScreenEvent.Reset(uri.toString())
            "set" -> ScreenEvent.ContextUpdate(uri.toString(), params)
            "dismiss" -> if (params.isEmpty()) {
                // With query parameters, the value of the first one becomes the exit action,
                // whatever its name.
                ScreenEvent.Exit(uri.toString())
            } else {
                ScreenEvent.Exit(
                    uri.toString(),
                    exitAction = params.values.first()
                )
            }
            "purchase" -> ScreenEvent.Purchase(
                uri.toString(),
                sku = params["\$sku"].orEmpty()
            )
            else -> null
        }
    } else {
        // A non-paywall link never yields null here, while an unknown paywall host does.
        ScreenEvent.ExternalUrl(uri.toString())
    }
}

/**
 * Converts a string into a uri that represents a paywall toggle event
 */
fun String.toToggleUri() : Uri = Uri.parse(PAYWALL_TOGGLE_URL_SET_UP + this)
