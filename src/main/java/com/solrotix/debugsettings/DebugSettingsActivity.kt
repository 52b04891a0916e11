/*
 * Debug settings screen built on MviActivity that relays permission results after the default
 * handling.
 */
package com.solrotix.debugsettings

import com.evtetec.mvi.MviActivity
import com.evtetec.mvi.relay.PermissionRequestResult
import com.solrotix.debugsettings.injection.DebugSettingsComponent

class DebugSettingsActivity : MviActivity<DebugSettingsComponent>() {
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code and grant results are relayed; permission names are dropped.
        relay(PermissionRequestResult(requestCode, grantResults))
    }
}
