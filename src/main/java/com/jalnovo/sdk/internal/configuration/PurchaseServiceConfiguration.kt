package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass
import com.jalnovo.sdk.internal.telemetry.dust.Dust.Events

/**
 * Provides the set of configurations for the purchase service.
 *
 * @property client Client definition for interfacing with the purchase service.
 * @property extras Extra configurations required for operating the purchase service.
 */
@JsonClass(generateAdapter = true)
public data class PurchaseServiceConfiguration(
    override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
    override val extras: PurchaseExtras = PurchaseExtras()
) : ServiceConfiguration {
    public companion object {
        public const val SERVICE_NAME: String = "purchase"
    }
}

/**
 * Event names used when telemetry records the purchase service's redeem and restore calls (its
 * "redeemPurchases" and "restorePurchases" endpoints).
 */
val Events.PURCHASE_REDEEM: String
    get() = "urn:fentatia:dust:bamsdk:service:purchase:redeemPurchases"

val Events.PURCHASE_RESTORE: String
    get() = "urn:fentatia:dust:bamsdk:service:purchase:restorePurchases"
