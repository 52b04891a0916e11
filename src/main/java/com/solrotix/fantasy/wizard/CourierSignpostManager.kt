package com.solrotix.fantasy.wizard

import com.evtetec.courier.Courier
import com.solrotix.framework.insights.signpostmanager.SignpostManager
import com.solrotix.insights.core.recorder.LogLevel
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
    /**
     * The typed, SDK and log events are dropped; only paywall breadcrumbs and properties reach
     * TelX.
     */
    override fun track(event: SdkEvent, attributes: Map<String, Any?>, severity: LogLevel) {
    }

    override fun trackTyped(event: PlayerEvent, attributes: Map<String, Any?>, severity: LogLevel) {
    }

    override fun log(message: String, attributes: Map<String, Any>, severity: LogLevel) {
    }

    /**
     * Every breadcrumb is sent at INFO; each listed paywall event maps to a fixed two-letter code,
     * and the exhaustive when forces a decision for any new event.
     */
    override fun setConfig(cuentoFlow: CuentoFlow, cuentoEvent: CuentoPaywallEvent) {
        val severity = LogLevel.INFO
        when (cuentoEvent) {
            CuentoPaywallEvent.CUENTO_PAYWALL_LOGIN -> {
                // courierLazy.get() defers creating the Courier until the first event that is
                // actually sent.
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

            CuentoPaywallEvent.CUENTO_PAYWALL_UPGRADE_PURCHASE_ACKNOWLEDGED,
            CuentoPaywallEvent.CUENTO_PAYWALL_PURCHASE_ACKNOWLEDGED,
            CuentoPaywallEvent.CUENTO_PAYWALL_REDEMPTION_COMPLETED,
            CuentoPaywallEvent.CUENTO_PAYWALL_REGISTER,
            CuentoPaywallEvent.CUENTO_PAYWALL_DECISION_MADE,
            CuentoPaywallEvent.CUENTO_PAYWALL_LOGOUT,
            CuentoPaywallEvent.CUENTO_PAYWALL_EXCEPTION -> {
                // no breadcrumb for these events
            }
        }
    }

    override fun setProperty(cuentoFlow: CuentoFlow, name: String, value: String?) {
        // A null value is sent as an empty string, so the receiver cannot tell unset from empty.
        courierLazy.get().send(SetAttributeToSignpostTelxEvent(cuentoFlow.id, name, value ?: ""))
    }
}
