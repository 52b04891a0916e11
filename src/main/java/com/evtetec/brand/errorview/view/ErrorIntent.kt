/*
 * Actions the error view sends as MVI intents; its button sends Retry or CloseApplication.
 */
package com.evtetec.brand.errorview.view

import android.content.res.Configuration
import com.evtetec.mvi.MviIntent

sealed class ErrorIntent : MviIntent {

    object Initialize : ErrorIntent()

    object Retry : ErrorIntent()

    object CloseApplication : ErrorIntent()

    data class ConfigurationChanged(val configuration: Configuration) : ErrorIntent()
}
