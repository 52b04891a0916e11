/*
 * Four SdkEvent constants, each pairing its name with a fixed camelCase string held in value.
 */
package com.solrotix.observability.constant.event

enum class AdobeAuthEvent(val value: String): SdkEvent {
    CHECK_AUTHENTICATION("adobeAuthCheckAuthentication"),
    ACCESS_ENABLER_INITIALIZED("adobeAuthAccessEnablerInitialized"),
    ACCESS_ENABLER_INIT_FAILED("adobeAuthAccessEnablerInitFailed"),
    ACCESS_ENABLER_PROVIDED("adobeAuthAccessEnablerProvided")
}
