/*
 * Maps each result to at most one side effect. The view states are accepted but never read.
 * Initialize and NoOp return null. Dropdown, toggle and button results are copied field for field.
 * A permission result becomes either the granted or the rejected toast.
 */
package com.solrotix.debugsettings.viewmodel

import android.content.pm.PackageManager
import com.evtetec.mvi.MviResult
import com.evtetec.mvi.MviSideEffect
import com.evtetec.mvi.MviSideEffectFactory
import com.evtetec.mvi.MviViewState

/**
 * Converts Results to SideEffects.
 */
class DebugSettingsSideEffectFactory : MviSideEffectFactory<MviResult, MviViewState> {

    override fun create(mviResult: MviResult, oldViewState: MviViewState, newViewState: MviViewState): MviSideEffect? {
        // Any result that is not a DebugSettingsResult makes this cast throw ClassCastException.
        val result = mviResult as DebugSettingsResult

        return when (result) {
            DebugSettingsResult.Initialize -> null

            DebugSettingsResult.NoOp -> null

            is DebugSettingsResult.DropdownChange -> {
                DebugSettingsSideEffect.DropdownChange(
                    result.id,
                    result.selectedValue,
                    result.closeDebugSettings
                )
            }

            is DebugSettingsResult.ToggleChange -> {
                DebugSettingsSideEffect.ToggleChange(
                    result.id,
                    result.isOn,
                    result.closeDebugSettings
                )
            }

            is DebugSettingsResult.ButtonPress -> {
                DebugSettingsSideEffect.ButtonPress(
                    result.id,
                    result.payload,
                    result.closeDebugSettings
                )
            }

            is DebugSettingsResult.PermissionRequestResult -> result.run {
                // For Permission CODE 569
                if (requestCode == 569 && grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED) {
                    // A grant needs request code 569 and a first entry equal to
                    // PERMISSION_GRANTED. Code 569 with an empty array gives null from getOrNull
                    // and is rejected. Code 100 with a granted first entry is also rejected.
                    DebugSettingsSideEffect.GrantedPermissionsToastDisplay
                } else {
                    // Any other request code, and any denial, ends here.
                    DebugSettingsSideEffect.RejectedPermissionsToastDisplay
                }
            }
        }
    }
}
