/*
 * Holds what the error screen shows: description, error name, code, an optional Play Services
 * result and a dark-mode flag.
 */
package com.evtetec.brand.errorview.viewmodel

import com.evtetec.brand.errorview.ErrorName
import com.evtetec.mvi.MviViewState

/**
 * darkMode starts false and changes only when ErrorViewStateFactory handles a ConfigurationChanged
 * result.
 */
data class ErrorViewState(
        val errorDescription: String,
        val initializationError: ErrorName,
        val errorCode: String,
        val playServicesResult: Int? = null,
        val darkMode: Boolean = false
        ): MviViewState
