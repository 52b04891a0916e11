package com.evtetec.webapp.core.viewmodel

import com.evtetec.mvi.MviSideEffectFactory
import com.evtetec.webapp.service.api.config.model.WebApp

/**
 * Only results listed here produce side effects; all others return null.
 */
internal class WebAppSideEffectFactory(
    private val webApp: WebApp
) : MviSideEffectFactory<WebAppResult, WebAppViewState> {

    override fun create(
        result: WebAppResult,
        currentViewState: WebAppViewState,
        nextViewState: WebAppViewState
    ): WebAppSideEffect? {
        // nextViewState is read only for PageLoadError; currentViewState is not used.
        return when (result) {
            WebAppResult.HideWebApp -> WebAppSideEffect.HideWebApp
            WebAppResult.RemoveWebApp -> WebAppSideEffect.RemoveWebApp
            is WebAppResult.PageLoadError -> pageLoadErrorSideEffect(result, nextViewState)
            is WebAppResult.StartSystemBrowser -> WebAppSideEffect.StartSystemBrowser(result.url)
            WebAppResult.CloseNativeApp -> WebAppSideEffect.CloseNativeApp
            WebAppResult.PageLoaded -> WebAppSideEffect.LoadingEnded
            else -> null
        }
    }

    //region Private Methods

    /**
     * Emit a side effect for a PageLoadError. We handle different scenarios based on the WebApp type.
     * Each scenario has its own decision tree below. For a normal WebApp, we use a fixed decision
     * tree to show a native error, while refresh apps ([WebApp.sendsReadyCommand] is true) have a
     * more complicated decision tree.
     *
     * @param result WebAppResult.PageLoadError containing the error contents.
     * @param nextViewState WebAppViewState used to differentiate loading state (ready command for
     * refresh apps) and showing an error dialog (error dialogs take priority for refresh apps
     * before the ready command).
     * @return WebAppSideEffect.LoadingEnded if the error dialog is being shown (error dialog handles
     * the end of loading for an app). null for refresh apps that are no longer loading.
     * WebAppSideEffect.ShowNativeError for all other cases.
     */
    private fun pageLoadErrorSideEffect(
        result: WebAppResult.PageLoadError,
        nextViewState: WebAppViewState
    ): WebAppSideEffect? {
        // For all apps, we normally show a native error with an optional error message. However,
        // if we're showing an error dialog instead, let the error dialog handle the end of loading
        if (nextViewState.showErrorDialog) {
            // An error dialog takes priority, so only loading is ended here and no native error is
            // shown.
            return WebAppSideEffect.LoadingEnded
        }

        // Refresh apps have a more complicated side effect factory
        if (nextViewState.loading || !webApp.sendsReadyCommand) {
            // Non-refresh apps always get a native error; refresh apps only while still loading.
            return WebAppSideEffect.ShowNativeError(result.errorMessage, result.reason)
        }

        // A refresh app that has finished loading gets no side effect for the error.
        return null
    }

    //endregion Private Methods
}
