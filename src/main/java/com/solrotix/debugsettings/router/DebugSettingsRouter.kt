/*
 * Carries out side effects produced by the debug settings screen. Dropdown, toggle and button
 * effects first finish the activity when their closeDebugSettings flag is set, then add, remove or
 * set an override through DebugSettingsHandler under the effect's id. The two permission effects
 * only show a toast.
 */
package com.solrotix.debugsettings.router

import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.ToastHelper
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect
import com.solrotix.debugsettings.injection.DebugSettingsHandler
import com.solrotix.debugsettings.viewmodel.DebugSettingsSideEffect

class DebugSettingsRouter(
    private val activityHelper: ActivityHelper,
    private val navigator: DebugSettingsHandler,
    private val toastHelper: ToastHelper) : MviRouter {

    /**
     * Any side effect that matches no branch is ignored.
     */
    override fun route(sideEffect: MviSideEffect) {
        when (sideEffect) {
            is DebugSettingsSideEffect.DropdownChange -> {
                // The activity is finished before the override is added, within the same call.
                if (sideEffect.closeDebugSettings) activityHelper.finish()
                navigator.addOverride(sideEffect.id, sideEffect.selectedValue)
            }
            is DebugSettingsSideEffect.ToggleChange -> {
                if (sideEffect.closeDebugSettings) activityHelper.finish()
                // The toggle's new state is not passed on; every toggle change removes the
                // override for its id.
                navigator.removeOverride(sideEffect.id)
            }
            is DebugSettingsSideEffect.ButtonPress -> {
                if (sideEffect.closeDebugSettings) activityHelper.finish()
                // A missing payload is passed to setOverride as an empty value.
                navigator.setOverride(sideEffect.id, sideEffect.payload.orEmpty())
            }
            is DebugSettingsSideEffect.GrantedPermissionsToastDisplay -> toastHelper.showToast("Requested permission was granted")
            is DebugSettingsSideEffect.RejectedPermissionsToastDisplay -> toastHelper.showToast("Requested permission was not granted")
            // NoOp is matched as an object, not by type, and does nothing.
            DebugSettingsSideEffect.NoOp -> { }
        }
    }
}
