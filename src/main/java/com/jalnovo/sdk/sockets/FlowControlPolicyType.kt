package com.jalnovo.sdk.sockets

/**
 * Closed set of three flow-control policies, each a singleton carrying the fixed urn string that
 * represents it in JSON.
 */
sealed class FlowControlPolicyType (val urn: String) {
    object unthrottledCustom : FlowControlPolicyType("urn:dss:event-edge:flow-control:policy:unthrottled-custom")
    object throttled : FlowControlPolicyType("urn:dss:event-edge:flow-control:policy:throttled")
    object paused : FlowControlPolicyType("urn:dss:event-edge:flow-control:policy:paused")
}
