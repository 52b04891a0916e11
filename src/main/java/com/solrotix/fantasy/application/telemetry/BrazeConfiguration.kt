/*
 * Registers adapters on an AdapterManager that route five telemetry event types to a
 * BrazeReceiver, with initializeBraze as the public entry that adds them all. For Cinco telemetry
 * events, the JSON content is flattened into a string map. That map first updates user attributes
 * from the FantasyApplicationTelxContext in the chain. Then, if the map's sendToBraze entry reads
 * as true, it is reported either as a Navigation event or as a known named event. Commerce and
 * account-link events become "Paywall Summary" and "Account Link Summary" events. User attributes
 * are sent only when they differ from the last value held in shared AtomicReferences, compared
 * through updateIfNotEqual.
 */
package com.solrotix.fantasy.application.telemetry

import com.evtetec.braze.receiver.BrazeReceiver
import com.evtetec.courier.Courier
import com.evtetec.paywall.models.telx.AccountLinkCompleteEvent
import com.evtetec.paywall.models.telx.AccountLinkFailedEvent
import com.evtetec.purchase.CommerceSummaryEvent
import com.evtetec.telx.AdapterManager
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.event.UserPreferenceUpdateEvent
import com.evtetec.telx.event.WarningEvent
import com.solrotix.fantasy.activity.browser.event.CincoTelemetryEvent
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException
import org.json.JSONObject

/**
 * Prefers "EventName" and falls back to "eventName"; when neither key exists it returns an empty
 * string, which the caller treats as no event name.
 */
private fun eventName(map: Map<String, String>) = map["EventName"] ?: map["eventName"] ?: ""

private fun pageName(map: Map<String, String>) = map["PageName"] ?: ""

/**
 * Case-insensitive match against the CincoTrackedEvent entries, so "draft complete" matches an
 * entry named "Draft Complete"; returns null for unknown names, and the caller then tracks
 * nothing.
 */
private fun evaluateCincoTrackedEvent(eventName: String) =
    CincoTrackedEvent.values()
        .firstOrNull { event ->
            event.eventName.equals(eventName, ignoreCase = true)
        }

private fun AdapterManager.addAdapterCincoTelemetryEvent(courier: Courier) {
    add(
        CincoTelemetryEvent::class.java,
        BrazeReceiver::class.java
    ) { event, chain, brazeReceiver ->
        try {
            // The JSONObject constructor throws JSONException on malformed content, which the
            // catch below turns into a WarningEvent instead of letting it escape the adapter.
            val jsonObject = JSONObject(event.content)
            val brazeMap = jsonObject.toBrazeMap()
            // Attributes are updated for every event whose content parses, whether or not
            // sendToBraze is set; nothing happens when the chain holds no
            // FantasyApplicationTelxContext.
            chain.filterIsInstance<FantasyApplicationTelxContext>()
                .firstOrNull()
                ?.let { context ->
                    updateUserAttributes(
                        brazeReceiver,
                        context,
                        brazeMap
                    )
                }
            // Kotlin's toBoolean is true only for "true" ignoring case, and a missing key gives
            // null, so either case skips all event tracking.
            val shouldSendEventToBraze = brazeMap["sendToBraze"]?.toBoolean()
            if (shouldSendEventToBraze == true) {
                // There are two types of telemetry messages: "page name" and "event name"
                val eventName = eventName(brazeMap)
                val pageName = pageName(brazeMap)
                // PageName wins when both keys are present, e.g. {PageName: "Roster", EventName:
                // "X"} yields only a Navigation event with page "Roster".
                if (pageName.isNotEmpty()) {
                    trackPageEvent(brazeReceiver, pageName)
                } else if (eventName.isNotEmpty()) {
                    evaluateCincoTrackedEvent(eventName)?.let { cincoTrackedEvent ->
                        brazeReceiver.trackEvent(
                            eventName,
                            cincoTrackedEvent.filterAttributes(brazeMap)
                        )
                    }
                } else {
                    // Reached only when sendToBraze is true but both names are empty.
                    courier.send(
                        WarningEvent(
                            "Neither PageName nor EventName were found on Cinco Telemetry Callback. No analytics reported."
                        )
                    )
                }
            }
        } catch (ex: JSONException) {
            courier.send(
                WarningEvent(
                    "Error parsing ${CincoTelemetryEvent::class.java.simpleName} content",
                    ex
                )
            )
        }
    }
}

private fun AdapterManager.addAdapterUserPreferenceUpdateTelxEvent() {
    add(
        UserPreferenceUpdateEvent::class.java,
        BrazeReceiver::class.java
    ) { event, chain, brazeReceiver ->
        brazeReceiver.userPreferenceUpdate(event, chain)
    }
}

private fun AdapterManager.addAdapterCommerceSummaryEvent() {
    add(
        CommerceSummaryEvent::class.java,
        BrazeReceiver::class.java
    ) { event, chain, brazeReceiver ->
        brazeReceiver.commerce(event, chain)
    }
}

private fun AdapterManager.addAdapterAccountLinkCompleteTelxEvent() {
    add(
        AccountLinkCompleteEvent::class.java,
        BrazeReceiver::class.java
    ) { event, chain, brazeReceiver ->
        brazeReceiver.accountLinkCompleteHandler(event, chain)
    }
}

private fun AdapterManager.addAdapterAccountLinkFailedTelxEvent() {
    add(
        AccountLinkFailedEvent::class.java,
        BrazeReceiver::class.java
    ) { event, chain, brazeReceiver ->
        brazeReceiver.accountLinkFailedHandler(event, chain)
    }
}

/**
 * The courier is needed only by the Cinco adapter, which uses it to send warnings.
 */
fun AdapterManager.initializeBraze(courier: Courier) {
    addAdapterUserPreferenceUpdateTelxEvent()
    addAdapterCincoTelemetryEvent(courier)
    addAdapterAccountLinkCompleteTelxEvent()
    addAdapterAccountLinkFailedTelxEvent()
    addAdapterCommerceSummaryEvent()
}

/**
 * Each top-level key maps to getString of its value; JSONObject keys are unique, so no entry is
 * overwritten.
 */
private fun JSONObject.toBrazeMap(): Map<String, String> {
    return keys()
        .asSequence()
        .associateWith { key ->
            getString(key)
        }
}

/**
 * Every page view is reported under the single event name "Navigation", with the page carried in
 * the "page" attribute.
 */
private fun trackPageEvent(brazeReceiver: BrazeReceiver, pageName: String) {
    brazeReceiver.trackEvent("Navigation", mapOf("page" to pageName))
}

/**
 * Evaluates these six attributes in this order; each evaluation stores its value as the last known
 * one, so only changed attributes reach Braze.
 */
private fun updateUserAttributes(
    brazeReceiver: BrazeReceiver,
    context: FantasyApplicationTelxContext,
    map: Map<String, String>
) =
    updateUserAttributes(
        brazeReceiver,
        context,
        map,
        BrazeUserAttribute.E_PLUS_ENTITLEMENT_STATUS,
        BrazeUserAttribute.LOGIN_METHOD,
        BrazeUserAttribute.PUSH_NOTIFICATIONS_ENABLED,
        BrazeUserAttribute.PUSH_LIST_OPT_IN,
        BrazeUserAttribute.SPORT,
        BrazeUserAttribute.LEAGUE_MANAGER
    )

private fun updateUserAttributes(
    brazeReceiver: BrazeReceiver,
    context: FantasyApplicationTelxContext,
    map: Map<String, String>,
    vararg userAttributes: BrazeUserAttribute
) {
    // value() updates the shared last-known reference as a side effect, so evaluating an unchanged
    // value a second time returns false and is not resent.
    userAttributes.forEach { userAttribute ->
        val (shouldChange, value) = userAttribute.value(context, map)
        if (shouldChange) {
            brazeReceiver.setUserAttribute(userAttribute.attribute, value)
        }
    }
}

private fun trackAccountLinkSummaryEvent(brazeReceiver: BrazeReceiver, success: Boolean) {
    brazeReceiver.trackEvent(
        event = "Account Link Summary",
        map = mapOf(
            "Success" to success
        )
    )
}

/**
 * For example, {"A", "B"} becomes "D2C;A,D2C;B", with order following the set's iteration; null or
 * empty gives "".
 */
private fun products(products: Set<String>?): String = when {
    products.isNullOrEmpty() -> ""
    else -> products.joinToString(
        separator = ",D2C;",
        prefix = "D2C;"
    )
}

private fun BrazeReceiver.commerce(event: CommerceSummaryEvent, chain: TelxContextChain) {
    // With no FantasyCincoTelxContext in the chain, "Current Section in App" falls back to an
    // empty string.
    val context = chain.filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
    val attemptedPurchase = "Did Attempt Purchase" to event.attemptedPurchase
    val attemptedRestore = "Did Attempt Restore" to event.attemptedRestore
    val attemptedOneIdLogin = "Did Attempt OneID Login" to event.attemptedOneIdLogin
    // A null sku becomes "Unspecified"; otherwise the sku is prefixed with "D2C;", matching the
    // format produced by products().
    val productName = "Product Name" to
            if (event.sku == null) "Unspecified" else "D2C;${event.sku}"
    val previousScreen = "Previous Screen" to (event.previousPage ?: "")
    val navMethod = "Nav Method" to (event.previousPage ?: "")
    val currentSection = "Current Section in App" to (context?.sport ?: "")
    val productList = "&&products" to products(event.products)
    val referringApp = "Referring App" to "Not Set"

    val map: Map<String, Any> = mapOf(
        attemptedPurchase,
        attemptedRestore,
        attemptedOneIdLogin,
        productName,
        previousScreen,
        navMethod,
        currentSection,
        productList,
        referringApp
    )

    trackEvent("Paywall Summary", map)
}
/**
 * Both account-link handlers send the same event name and differ only in the Success flag.
 */
private fun BrazeReceiver.accountLinkCompleteHandler(event: AccountLinkCompleteEvent, chain: TelxContextChain) =
    trackAccountLinkSummaryEvent(this, success = true)

private fun BrazeReceiver.accountLinkFailedHandler(event: AccountLinkFailedEvent, chain: TelxContextChain) =
    trackAccountLinkSummaryEvent(this, success = false)

/**
 * Only PUSH_LIST_OPT_IN is re-evaluated, and it reads solely from the context, so an empty
 * telemetry map is enough.
 */
private fun BrazeReceiver.userPreferenceUpdate(
    event: UserPreferenceUpdateEvent,
    chain: TelxContextChain
) =
    chain.filterIsInstance<FantasyApplicationTelxContext>()
        .firstOrNull()
        ?.let {
            updateUserAttributes(
                this,
                it,
                emptyMap(),
                BrazeUserAttribute.PUSH_LIST_OPT_IN,
            )
        }

// Stores the value only when it differs from the current one; returns whether it changed.
internal fun <T> AtomicReference<T>.updateIfNotEqual(value: T): Boolean {
    if (get() == value) {
        return false
    }
    set(value)
    return true
}
