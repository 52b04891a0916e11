/*
 * Results that DebugSettingsResultFactory emits and that the side-effect and view-state factories
 * read. Change and press results carry closeDebugSettings over unchanged from their intent.
 */
package com.solrotix.debugsettings.viewmodel

import com.evtetec.mvi.MviResult

sealed class DebugSettingsResult : MviResult {
    data object Initialize : DebugSettingsResult()

    data object NoOp : DebugSettingsResult()

    data class DropdownChange(val id: String, val selectedValue: String, val closeDebugSettings: Boolean) : DebugSettingsResult()

    data class ToggleChange(val id: String, val isOn: Boolean, val closeDebugSettings: Boolean) : DebugSettingsResult()

    data class ButtonPress(val id: String, val payload: String?, val closeDebugSettings: Boolean) : DebugSettingsResult()

    /**
     * grantResults is an array, so equality of two of these results compares the arrays by
     * reference, not by their contents.
     */
    data class PermissionRequestResult(val requestCode: Int, val grantResults: IntArray) : DebugSettingsResult()
}
