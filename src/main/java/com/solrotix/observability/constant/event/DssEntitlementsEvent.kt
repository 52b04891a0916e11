/*
 * Two SdkEvent constants holding camelCase strings for entitlements refresh success and failure.
 */
package com.solrotix.observability.constant.event

enum class DssEntitlementsEvent(val value: String): SdkEvent {
    DSS_ENTITLEMENTS_REFRESH_SUCCESS("dssSessionEntitlementsRefreshSuccess"),
    DSS_ENTITLEMENTS_REFRESH_FAILURE("dssSessionEntitlementsRefreshFailure")
}
