/*
 * Reinstalls a saved AccessEnabler delegate after a metadata request; a null delegate leaves the
 * current one untouched.
 */
package com.solrotix.auth.adobe.sdk

import com.adobe.adobepass.accessenabler.api.AccessEnabler
import com.adobe.adobepass.accessenabler.api.IAccessEnablerDelegate

class GetMetadataDelegateSetter(private val delegate: IAccessEnablerDelegate?) {
    fun set() {
        delegate?.let { AccessEnabler.setDelegate(it) }
    }
}
