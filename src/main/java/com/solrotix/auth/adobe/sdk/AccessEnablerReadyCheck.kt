/*
 * Treats an AccessEnabler as ready exactly when it is non-null.
 */
package com.solrotix.auth.adobe.sdk

import com.adobe.adobepass.accessenabler.api.AccessEnabler

class AccessEnablerReadyCheck {
    suspend fun isReady(accessEnabler: AccessEnabler?): Boolean = accessEnabler != null
}
