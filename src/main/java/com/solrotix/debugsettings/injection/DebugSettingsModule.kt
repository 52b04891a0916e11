/*
 * Supplies Dagger bindings for the debug settings screen. It unwraps the courier and bread crumber
 * from DebugSettingsDependencies and turns system permission results into screen intents. It also
 * builds the router and view from the activity, string and toast helpers, the handler and the
 * repository. The view gets a one-argument error callback that forwards to the injected
 * two-argument exception handler.
 */
package com.solrotix.debugsettings.injection

import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.helper.app.ToastHelper
import com.evtetec.mvi.relay.PermissionRequestResult
import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.mvi.view.AndroidComposeMviView
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.solrotix.debugsettings.router.DebugSettingsRouter
import com.solrotix.debugsettings.view.DebugSettingsIntent
import com.solrotix.debugsettings.view.DebugSettingsView
import com.solrotix.debugsettings.viewmodel.DebugSettingsViewModel
import com.solrotix.debugsettings.viewmodel.DebugSettingsViewState
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

@Module
class DebugSettingsModule : AndroidMviModule<DebugSettingsIntent, DebugSettingsViewState, AndroidComposeMviView<DebugSettingsIntent, DebugSettingsViewState>, DebugSettingsViewModel>() {

    /**
     * This method and courier below only read a field of DebugSettingsDependencies, so that object
     * must be bound in the graph for either to resolve.
     */
    @Provides
    fun breadCrumber(dependencies: DebugSettingsDependencies): BreadCrumber = dependencies.breadCrumber

    @Provides
    fun courier(dependencies: DebugSettingsDependencies): Courier = dependencies.courier

    /**
     * Maps each PermissionRequestResult event from the relay into the screen's own intent, copying
     * its request code and grant results unchanged.
     */
    @Provides
    fun permissionRequest(relay: SystemEventRelay): Observable<DebugSettingsIntent.PermissionRequestResult> =
        relay.events(PermissionRequestResult::class.java).map(PermissionResultMapper())

    /**
     * The method has no scope annotation, so Dagger builds a new router each time one is injected.
     */
    @Provides
    fun router(
        activityHelper: ActivityHelper,
        debugSettingsHandler: DebugSettingsHandler,
        toastHelper: ToastHelper
    ): DebugSettingsRouter = DebugSettingsRouter(activityHelper, debugSettingsHandler, toastHelper)

    @Provides
    fun debugSettingsView(
        stringHelper: StringHelper,
        activityHelper: ActivityHelper,
        debugSettingsHandler: DebugSettingsHandler,
        debugSettingsRepository: DebugSettingsRepository,
        exceptionHandler: (String, Throwable) -> Unit
    ): DebugSettingsView =
        DebugSettingsView(activityHelper, stringHelper, debugSettingsHandler, debugSettingsRepository) { throwable: Throwable ->
            // View errors are reported tagged with the view's class name.
            exceptionHandler(DebugSettingsView::class.java.simpleName, throwable)
        }
}
