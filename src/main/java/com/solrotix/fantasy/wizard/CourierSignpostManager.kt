/*
 * Forwards paywall flow activity to the Courier as TelX events, using the flow's id as the
 * signpost id. Only setConfig and setProperty send anything; track, trackTyped and log return at
 * once, so the attributes passed to them are dropped. setConfig turns four paywall events into
 * breadcrumbs with a two-letter code and ignores the rest, while setProperty sends every name and
 * value pair as given. The Courier comes from a Dagger Lazy at each send, so it is created on
 * first use rather than when this manager is built.
 */
package com.solrotix.fantasy.wizard

import com.evtetec.courier.Courier
import com.solrotix.framework.insights.signpostmanager.SignpostManager
import com.solrotix.insights.core.recorder.LogLevel2
import com.solrotix.observability.constant.CuentoFlow
import com.solrotix.observability.constant.CuentoPaywallEvent
import com.solrotix.observability.constant.event.PlayerEvent
import com.solrotix.observability.constant.event.SdkEvent
import dagger.Lazy

/**
 * A SignpostManager that sends signpost events to TelX.
 */
class CourierSignpostManager(private val courierLazy: Lazy<Courier>) :
    SignpostManager {
    override fun track(event: SdkEvent, attributes: MutableMap<String, Any>, severity: LogLevel2) {
    }

    override fun trackTyped(event: PlayerEvent, attributes: Map<String, Any>, severity: LogLevel2) {
    }

    override fun log(message: String, attributes: MutableMap<String, Any>, severity: LogLevel2) {
    }

    override fun setConfig(cuentoFlow: CuentoFlow, cuentoEvent: CuentoPaywallEvent) {
        // Every breadcrumb gets INFO, whichever of the four events caused it.
        val severity = LogLevel2.INFO
        // The branches name each constant and there is no else, so adding a constant to
        // CuentoPaywallEvent makes this when non-exhaustive, which current Kotlin reports as an
        // error; any new event must be placed in a branch.
        when (cuentoEvent) {
            // For example, a login event on a flow with id "abc" sends BreadcrumbTelxEvent("abc",
            // "RN", INFO); each of the four branches sends exactly one event.
            CuentoPaywallEvent.CUENTO_PAYWALL_LOGIN -> {
                courierLazy.get().send(BreadcrumbTelxEvent(cuentoFlow.id, "RN", severity))
            }

            CuentoPaywallEvent.CUENTO_PAYWALL_PURCHASE_RESTORED -> {
                courierLazy.get().send(BreadcrumbTelxEvent(cuentoFlow.id, "RI", severity))
            }

            CuentoPaywallEvent.CUENTO_PAYWALL_PURCHASE_SUCCESS -> {
                courierLazy.get().send(BreadcrumbTelxEvent(cuentoFlow.id, "RG", severity))
            }

            CuentoPaywallEvent.CUENTO_PAYWALL_MARKET_CONNECTED -> {
                courierLazy.get().send(BreadcrumbTelxEvent(cuentoFlow.id, "RE", severity))
            }

            // This group includes the failure and exception events, so errors in a flow leave no
            // breadcrumb from this manager.
            CuentoPaywallEvent.CUENTO_PAYWALL_UPGRADE_PURCHASE_ACKNOWLEDGED,
            CuentoPaywallEvent.CUENTO_PAYWALL_PURCHASE_ACKNOWLEDGED,
            CuentoPaywallEvent.CUENTO_PAYWALL_REDEMPTION_COMPLETED,
            CuentoPaywallEvent.CUENTO_PAYWALL_REGISTER,
            CuentoPaywallEvent.CUENTO_PAYWALL_DECISION_MADE,
            CuentoPaywallEvent.CUENTO_PAYWALL_LOGOUT,
            CuentoPaywallEvent.CUENTO_PAYWALL_EXCEPTION,
            CuentoPaywallEvent.CUENTO_PAYWALL_DISMISS,
            CuentoPaywallEvent.CUENTO_PAYWALL_GRACE_PERIOD,
            CuentoPaywallEvent.CUENTO_PAYWALL_HTTP_EXCEPTION,
            CuentoPaywallEvent.CUENTO_PAYWALL_CANCELLATION_EXCEPTION,
            CuentoPaywallEvent.CUENTO_PAYWALL_INVALID_FLOW,
            CuentoPaywallEvent.CUENTO_PAYWALL_IO_EXCEPTION,
            CuentoPaywallEvent.CUENTO_PAYWALL_JSON_PARSE_EXCEPTION,
            CuentoPaywallEvent.CUENTO_PAYWALL_LAUNCH_WIZARD_ACTIVITY,
            CuentoPaywallEvent.CUENTO_PAYWALL_LOAD_JSON,
            CuentoPaywallEvent.CUENTO_PAYWALL_MVPD_LOGIN,
            CuentoPaywallEvent.CUENTO_PAYWALL_PRESENT_SCREEN,
            CuentoPaywallEvent.CUENTO_PAYWALL_PRODUCTS_RETRIEVED,
            CuentoPaywallEvent.CUENTO_PAYWALL_SUBSCRIPTIONS_SYNCED,
            CuentoPaywallEvent.CUENTO_PAYWALL_SUBSCRIPTIONS_SYNC_FAILURE,
            CuentoPaywallEvent.CUENTO_PAYWALL_SUBSCRIPTIONS_LINKED,
            CuentoPaywallEvent.CUENTO_PAYWALL_SUBSCRIPTIONS_LINK_FAILURE,
            CuentoPaywallEvent.CUENTO_PAYWALL_REQUEST,
            CuentoPaywallEvent.CUENTO_PAYWALL_SCREEN_ACTION,
            CuentoPaywallEvent.CUENTO_PAYWALL_SCREEN_PRESENTED,
            CuentoPaywallEvent.CUENTO_PAYWALL_NO_RESULT,
            CuentoPaywallEvent.CUENTO_PAYWALL_SUCCESS_RESULT,
            CuentoPaywallEvent.CUENTO_PAYWALL_CANCELLED_RESULT,
            CuentoPaywallEvent.CUENTO_PAYWALL_RELOAD_RESULT,
            CuentoPaywallEvent.CUENTO_PAYWALL_REG_CODE_SUCCESS,
            CuentoPaywallEvent.CUENTO_PAYWALL_REG_CODE_FAILURE,
            CuentoPaywallEvent.CUENTO_PAYWALL_LICENSE_PLATE_SUCCESS,
            CuentoPaywallEvent.CUENTO_PAYWALL_LICENSE_PLATE_FAILURE,
            CuentoPaywallEvent.CUENTO_PAYWALL_QR_CODE_SUCCESS,
            CuentoPaywallEvent.CUENTO_PAYWALL_QR_CODE_FAILURE,
            CuentoPaywallEvent.CUENTO_PAYWALL_SOCKET_FAILURE,
            CuentoPaywallEvent.CUENTO_PAYWALL_SOCKET_LOGIN_SUCCESS,
            CuentoPaywallEvent.CUENTO_PAYWALL_SOCKET_LOGIN_FAILURE,
            CuentoPaywallEvent.CUENTO_PAYWALL_SESSION_CHANGE_SUCCESS,
            CuentoPaywallEvent.CUENTO_PAYWALL_SESSION_CHANGE_FAILURE,
            CuentoPaywallEvent.CUENTO_PAYWALL_LICENSE_PLATE_GENERATION_START,
            CuentoPaywallEvent.CUENTO_PAYWALL_QR_CODE_GENERATION_START,
            CuentoPaywallEvent.CUENTO_PAYWALL_LICENSE_PLATE_WEBSOCKET_OPEN,
            CuentoPaywallEvent.CUENTO_PAYWALL_AUTH_FLOW_START,
            CuentoPaywallEvent.CUENTO_PAYWALL_AUTH_FLOW_COMPLETE,
            CuentoPaywallEvent.CUENTO_PAYWALL_AUTH_FLOW_ERROR,
            CuentoPaywallEvent.CUENTO_PAYWALL_ENTITLEMENT_CHANGE -> {
                // no breadcrumb for these events
            }
        }
    }

    /**
     * Each call sends exactly one event with no filtering, so setting the same name twice produces
     * two events.
     */
    override fun setProperty(cuentoFlow: CuentoFlow, name: String, value: String) {
        courierLazy.get().send(SetAttributeToSignpostTelxEvent(cuentoFlow.id, name, value))
    }
}
