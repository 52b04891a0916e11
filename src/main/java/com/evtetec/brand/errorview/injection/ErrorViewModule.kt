/*
 * Builds the error screen's ErrorView from the fragment configuration, the default view state, a
 * PlayServicesHelper and an exception handler tagged for the view.
 */
package com.evtetec.brand.errorview.injection

import com.evtetec.brand.errorview.ErrorFragmentConfiguration
import com.evtetec.brand.errorview.view.ErrorView
import com.evtetec.brand.errorview.viewmodel.ErrorViewState
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.helper.app.PlayServicesHelper
import com.evtetec.mvi.inject.MviScope

import kotlin.jvm.functions.Function2

class ErrorViewModule {

    @MviScope
    fun provideView(
        fragmentConfiguration: ErrorFragmentConfiguration,
        playServicesHelper: PlayServicesHelper,
        defaultViewState: ErrorViewState,
        @MviExceptionHandler("VIEW_EXCEPTION_HANDLER") exceptionHandler: Function2<String, Throwable, Unit>
    ): ErrorView {
        // The constructor order differs from this method's parameters: the default view state
        // comes before playServicesHelper. Handled throwables are tagged with ErrorView's class
        // name.
        return ErrorView(
            fragmentConfiguration,
            defaultViewState,
            playServicesHelper,
            { throwable -> exceptionHandler(ErrorView::class.java.name, throwable) }
        )
    }
}
