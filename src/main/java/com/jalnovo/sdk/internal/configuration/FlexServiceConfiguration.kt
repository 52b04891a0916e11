/*
 * Holds the configuration for the service named "flex": a FlexServiceClientDefinition plus
 * NullServiceExtras, both defaulted, with one accessor for each named endpoint. Each accessor
 * passes a fixed endpoint key and SERVICE_NAME to client.getLink and returns the resulting Link.
 */
package com.jalnovo.sdk.internal.configuration

import androidx.annotation.Keep
import com.jalvivik.core.networking.Link
import com.squareup.moshi.JsonClass
import com.jalnovo.sdk.internal.telemetry.dust.Dust

@JsonClass(generateAdapter = true)
@Keep
public data class FlexServiceConfiguration(
    override val client: FlexServiceClientDefinition = FlexServiceClientDefinition(),
    override val extras: NullServiceExtras = NullServiceExtras()
) : ServiceConfiguration {

  public fun getDefault(): Link = client.getLink("default", SERVICE_NAME)

  public fun getBillingHistory(): Link = client.getLink("billingHistory", SERVICE_NAME)

  public fun getCancelFlow(): Link = client.getLink("cancelFlow", SERVICE_NAME)

  public fun getCancelSuccess(): Link = client.getLink("cancelSuccess", SERVICE_NAME)

  public fun getExecution(): Link = client.getLink("execution", SERVICE_NAME)

  public fun getPlanSwitch(): Link = client.getLink("planSwitch", SERVICE_NAME)

  public fun getSubscriptionCancel(): Link = client.getLink("subscriptionCancel", SERVICE_NAME)

  public fun getSubscriptionRestart(): Link = client.getLink("subscriptionRestart", SERVICE_NAME)

  public fun getSubscriptionSummary(): Link = client.getLink("subscriptionSummary", SERVICE_NAME)

  public fun getSubscriptionSwitch(): Link = client.getLink("subscriptionSwitch", SERVICE_NAME)

  public companion object {
    public const val SERVICE_NAME: String = "flex"
  }
}

/**
 * Extension on Dust.Events that returns a fixed event identifier string for the flex execute
 * event; as a getter, it stores no state.
 */
internal val Dust.Events.EXECUTE: String
    get() = "urn:fentatia:dust:bamsdk:service:flex:execute"
