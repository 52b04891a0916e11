/*
 * Asks the given AccessEnabler to check authentication, and does nothing when the enabler is null.
 */
package com.solrotix.auth.adobe.sdk

import com.adobe.adobepass.accessenabler.api.AccessEnabler
import com.solrotix.logging.makeLogTag

class AccessEnablerCheckAuthentication(
    private val sdk: EspnAccessEnablerSdk,
    private val accessEnabler: AccessEnabler?
) {
    suspend fun checkAuthentication() {
        sdk.makeLogTag()
        accessEnabler?.checkAuthentication()
    }
}
