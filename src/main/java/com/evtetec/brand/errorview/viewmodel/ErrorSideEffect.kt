/*
 * Lists the one-off actions the error screen asks its host to perform: close the app or retry.
 */
package com.evtetec.brand.errorview.viewmodel

import com.evtetec.mvi.MviSideEffect

sealed class ErrorSideEffect : MviSideEffect {
    object CloseApp : ErrorSideEffect()
    object Retry : ErrorSideEffect()
}
