package com.solrotix.debugsettings.viewmodel

import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.MviResultFactory
import com.evtetec.mvi.MviSideEffect
import com.evtetec.mvi.MviSideEffectFactory
import com.evtetec.mvi.MviViewState
import com.evtetec.mvi.MviViewStateFactory
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.solrotix.debugsettings.view.DebugSettingsIntent

/**
 * Binds the generic MVI view model to this screen's intent, result and view state types; all
 * behaviour is inherited.
 */
class DebugSettingsViewModel(
    mviResultFactory: MviResultFactory,
    mviViewStateFactory: MviViewStateFactory,
    mviInitialViewState: MviViewState,
    mviSideEffectFactory: MviSideEffectFactory,
    mviSideEffectDispatcher: Function1<MviSideEffect, Unit>?,
    breadCrumber: BreadCrumber?
) : AndroidMviViewModel<DebugSettingsIntent, DebugSettingsResult, DebugSettingsViewState>(
    mviResultFactory,
    mviViewStateFactory,
    mviInitialViewState,
    mviSideEffectFactory,
    mviSideEffectDispatcher,
    breadCrumber
)
