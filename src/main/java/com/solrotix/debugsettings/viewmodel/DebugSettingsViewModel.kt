/*
 * Passes the factories, the initial state, the exception handler and the breadcrumber to
 * AndroidMviViewModel, with its types fixed to the debug-settings intent, result and view state.
 * It adds no behaviour of its own.
 */
package com.solrotix.debugsettings.viewmodel

import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.MviResultFactory
import com.evtetec.mvi.MviSideEffectFactory
import com.evtetec.mvi.MviViewStateFactory
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.solrotix.debugsettings.view.DebugSettingsIntent

/**
 * The in projections accept factories declared for wider types. This lets
 * DebugSettingsResultFactory, typed on MviIntent, and DebugSettingsSideEffectFactory, typed on
 * MviResult and MviViewState, be passed in.
 */
class DebugSettingsViewModel(
    mviResultFactory: MviResultFactory<in DebugSettingsIntent, DebugSettingsResult>,
    mviViewStateFactory: MviViewStateFactory<in DebugSettingsResult, DebugSettingsViewState>,
    mviInitialViewState: DebugSettingsViewState,
    mviSideEffectFactory: MviSideEffectFactory<in DebugSettingsResult, in DebugSettingsViewState>,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadCrumber
) : AndroidMviViewModel<DebugSettingsIntent, DebugSettingsResult, DebugSettingsViewState>(
    mviResultFactory,
    mviViewStateFactory,
    mviInitialViewState,
    mviSideEffectFactory,
    exceptionHandler,
    breadCrumber
)
