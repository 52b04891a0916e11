package com.evtetec.brand.errorview.view

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.evtetec.brand.errorview.ErrorFragmentConfiguration
import com.evtetec.brand.errorview.ErrorName
import com.evtetec.brand.errorview.viewmodel.ErrorViewState
import com.evtetec.helper.app.PlayServicesHelper
import com.evtetec.mvi.view.AndroidComposeMviView

class ErrorView(
    private val fragmentConfiguration: ErrorFragmentConfiguration,
    initialState: ErrorViewState,
    private val playServicesHelper: PlayServicesHelper,
    exceptionHandler: (Throwable) -> Unit
) : AndroidComposeMviView<ErrorIntent, ErrorViewState>(initialState, exceptionHandler) {
    override val theme: @Composable (@Composable () -> Unit) -> Unit = { content ->
        MaterialTheme {
            content()
        }
    }

    @Composable
    override fun View(viewState: ErrorViewState) {
        // The Play Services dialog is shown only when initialization failed on Play Services and a
        // result code exists; it runs on every recomposition with that state.
        retrievePlayServicesError(viewState)?.let { errorCode ->
            playServicesHelper.showPlayServicesErrorDialog(errorCode)
        }

        ErrorView(
            title = fragmentConfiguration.errorTitle,
            errorDescription = retrieveErrorDescription(viewState),
            logo = fragmentConfiguration.errorLogo,
            buttonText = fragmentConfiguration.errorButton,
            errorCode = retrieveErrorCode(viewState),
            onClickAction = {
                produceIntent(
                    if (fragmentConfiguration.retryable) {
                        ErrorIntent.Retry
                    } else {
                        ErrorIntent.CloseApplication
                    }
                )
            },
            errorTheme = viewState.darkMode
        )
    }

    /**
     * A description set in the fragment configuration overrides the one in the view state; the
     * state value is used only when the configuration has none.
     */
    private fun retrieveErrorDescription(viewState: ErrorViewState) =
        fragmentConfiguration.errorDescription ?: viewState.errorDescription

    /**
     * Same precedence as the description: a configured code wins over the state code.
     */
    private fun retrieveErrorCode(viewState: ErrorViewState) =
        fragmentConfiguration.errorCode ?: viewState.errorCode

    private fun retrievePlayServicesError(viewState: ErrorViewState) =
        if (viewState.initializationError == ErrorName.PLAY_SERVICES) viewState.playServicesResult else null
}
