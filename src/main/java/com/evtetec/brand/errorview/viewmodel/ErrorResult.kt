/*
 * Defines the results the error screen can reach: three outcomes with no data, and a configuration
 * change that carries the new configuration.
 */
package com.evtetec.brand.errorview.viewmodel

import android.content.res.Configuration

import com.evtetec.mvi.MviResult

sealed class ErrorResult : MviResult {
    object Initialize : ErrorResult()
    object Retry : ErrorResult()
    object CloseApplication : ErrorResult()
    data class ConfigurationChanged(val configuration: Configuration): ErrorResult()
}
