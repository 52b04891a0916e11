/*
 * Four SdkEvent constants with camelCase values: observer start and stop, an error,
 * identityAlreadyUsed.
 */
package com.solrotix.observability.constant.event

enum class DssSdkErrorEvent(val value: String): SdkEvent {
    DSS_SDK_ERRORS_OBSERVER_START("dssSdkErrorsObserverStart"),
    DSS_SDK_ERRORS_OBSERVER_STOP("dssSdkErrorsObserverStop"),
    DSS_SDK_ERROR("dssSdkError"),
    IDENTITY_ALREADY_USED("identityAlreadyUsed")
}
