/*
 * Moshi adapter that maps FlowControlPolicyType to its urn string and back. Matching is exact, so
 * any other string, even one differing only in case, throws JsonDataException. toJson returns the
 * urn, keeping the round trip symmetric.
 */
package com.jalnovo.sdk.sockets

import com.jalnovo.sdk.sockets.FlowControlPolicyType.paused
import com.jalnovo.sdk.sockets.FlowControlPolicyType.throttled
import com.jalnovo.sdk.sockets.FlowControlPolicyType.unthrottledCustom
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

class FlowControlPolicyTypeAdapter {

    @FromJson
    fun fromJson(urn: String): FlowControlPolicyType = when (urn) {
        unthrottledCustom.urn -> unthrottledCustom
        throttled.urn -> throttled
        paused.urn -> paused
        else -> throw JsonDataException("unknown FlowControlPolicyType urn: $urn")
    }

    @ToJson
    fun toJson(policyType: FlowControlPolicyType): String = policyType.urn

}
