package com.jalnovo.sdk.internal.eventedge.messages.controlframes

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.session.OffDeviceRedemptionFlowType
import com.squareup.moshi.JsonClass

/**
 * Maps to urn:dss:event:offDeviceLogin:refresh:v2
 */
@JsonClass(generateAdapter = true)
data class OffdeviceTokenRefreshMessageV2(
    val refreshToken: String, // A token that allows the consumer to refresh their access token.
    val actionGrant: String? = null, // An opaque token which carries the required JWT claims for operations like upsell and messaging.
    val offDeviceRedemptionFlow: OffDeviceRedemptionFlowType? = null, // Current flow the consumer is on when they go through "off-device redemption"
    val offerId: String? = null, // The identifier for the offer that the consumer wishes to select.
) : MessageData(
    // name
    "urn:dss:event:offDeviceLogin:refresh:v2",

    // description
    // This resource indicates that the provided token should be refreshed.
    "https://schemas.example/schema-registry/schema-registry-off-device-login/blob/ed7a6b3d0490831cac39593d29fc92931384fb5a/yaml/dss/event/offdevicelogin/refresh/v2/refresh.oas2.yaml",
)
