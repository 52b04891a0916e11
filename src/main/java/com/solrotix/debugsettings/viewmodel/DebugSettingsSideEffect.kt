/*
 * Side effects for the view to act on. Change and press effects copy the fields of their result.
 * The two toast effects carry no data and only say whether the permission request was granted.
 */
package com.solrotix.debugsettings.viewmodel

import com.evtetec.mvi.MviSideEffect

sealed class DebugSettingsSideEffect : MviSideEffect {
    data object NoOp : DebugSettingsSideEffect()

    data class DropdownChange(val id: String, val selectedValue: String, val closeDebugSettings: Boolean) : DebugSettingsSideEffect()

    data class ToggleChange(val id: String, val isOn: Boolean, val closeDebugSettings: Boolean) : DebugSettingsSideEffect()

    data class ButtonPress(val id: String, val payload: String?, val closeDebugSettings: Boolean) : DebugSettingsSideEffect()

    data object GrantedPermissionsToastDisplay : DebugSettingsSideEffect()

    data object RejectedPermissionsToastDisplay : DebugSettingsSideEffect()
}
