/*
 * Builds the screen's view from the default view state, scoped to MviScope so the subcomponent
 * holds one view.
 */
package com.evtetec.bet.accountlink.injection

import com.evtetec.bet.accountlink.view.BetAccountLinkView
import com.evtetec.bet.accountlink.viewmodel.BetAccountLinkViewState
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.mvi.inject.MviScope
import dagger.Module
import dagger.Provides

@Module
class BetAccountLinkViewModule {
    @Provides
    @MviScope
    fun provideView(
        defaultViewState: BetAccountLinkViewState,
        @MviExceptionHandler("VIEW_EXCEPTION_HANDLER")
        exceptionHandler: (String, Throwable) -> Unit
    ): BetAccountLinkView {
        // The view's error callback adds the view's simple class name as a tag before delegating
        // to the shared view exception handler.
        return BetAccountLinkView(
            defaultViewState,
            { throwable: Throwable ->
                // Reports the error tagged with the view's class name
                exceptionHandler(BetAccountLinkView::class.java.simpleName, throwable)
            },
        )
    }
}
