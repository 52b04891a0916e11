/*
 * Defines the intents the debug settings view can emit. Each item intent carries the item's id and
 * its closeDebugSettings flag, copied from the item that produced it.
 */
package com.solrotix.debugsettings.view

import com.evtetec.mvi.MviIntent
import com.solrotix.debugsettings.models.DebugSettingsCompanionWrite

sealed class DebugSettingsIntent : MviIntent {
    /**
     * Carries no data.
     */
    data object Initialize : DebugSettingsIntent()

    /**
     * isOn is the toggle's new state after the change.
     */
    data class ToggleChange(
        val id: String,
        val isOn: Boolean,
        val closeDebugSettings: Boolean
    ) : DebugSettingsIntent()

    /**
     * companionWrites holds only the writes for the selected option, not the whole map.
     */
    data class DropdownChange(
        val id: String,
        val selectedValue: String,
        val closeDebugSettings: Boolean,
        /** Companion writes to apply for this selection. */
        val companionWrites: List<DebugSettingsCompanionWrite>,
    ) : DebugSettingsIntent()

    /**
     * payload may be null.
     */
    data class ButtonPress(
        val id: String,
        val payload: String?,
        val closeDebugSettings: Boolean
    ) : DebugSettingsIntent()

    // grantResults is compared by reference; hashCode and toString use its contents.
    data class PermissionRequestResult(
        val requestCode: Int,
        val grantResults: IntArray
    ) : DebugSettingsIntent()

    /**
     * An intent that carries no data.
     */
    data object NoOp : DebugSettingsIntent()
}
