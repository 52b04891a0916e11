/*
 * Restores a saved AccessEnabler delegate; with null it leaves the current delegate in place.
 */
package com.solrotix.auth.adobe.sdk

import com.adobe.adobepass.accessenabler.api.AccessEnabler
import com.adobe.adobepass.accessenabler.api.IAccessEnablerDelegate

class DelegateSetter(private val delegate: IAccessEnablerDelegate?) {
    fun set() {
        delegate?.let { AccessEnabler.setDelegate(it) }
    }
}
