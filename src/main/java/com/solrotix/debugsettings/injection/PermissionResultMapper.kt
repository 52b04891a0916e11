package com.solrotix.debugsettings.injection

import com.evtetec.mvi.relay.PermissionRequestResult
import com.solrotix.debugsettings.view.DebugSettingsIntent

/**
 * Maps a [PermissionRequestResult] relayed by the system event relay into a
 * [DebugSettingsIntent.PermissionRequestResult].
 */
class PermissionResultMapper : (PermissionRequestResult) -> DebugSettingsIntent.PermissionRequestResult {
    /**
     * Copies only the request code and grant results, so any other fields on the relayed result
     * are dropped here.
     */
    override fun invoke(permissionRequestResult: PermissionRequestResult): DebugSettingsIntent.PermissionRequestResult =
        DebugSettingsIntent.PermissionRequestResult(permissionRequestResult.requestCode, permissionRequestResult.grantResults)
}
