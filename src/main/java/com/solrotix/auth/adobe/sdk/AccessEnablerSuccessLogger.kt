/*
 * Reports an AccessEnablerProvided event with empty attributes to the sdk's observability
 * listener.
 */
package com.solrotix.auth.adobe.sdk

import com.adobe.adobepass.accessenabler.api.AccessEnabler
import com.solrotix.auth.adobe.core.observability.AuthEvent

class AccessEnablerSuccessLogger(private val sdk: EspnAccessEnablerSdk) {
    suspend fun logSuccess(accessEnabler: AccessEnabler) {
        sdk.observabilityListener.onEvent(AuthEvent.AccessEnablerProvided, emptyMap())
    }
}
