package com.solrotix.debugsettings.viewmodel

import com.evtetec.mvi.MviViewState

/**
 * Equality is identity, so every state is the same.
 */
object DebugSettingsViewState : MviViewState {

    // The ViewState carries no data, so a single instance is used.
}
