/*
 * Provides a single ErrorView per component, built from the Play Services helper and a
 * one-argument exception callback. That callback tags every throwable with ErrorView's class name
 * before passing it to the shared view handler.
 */
package com.solrotix.fantasy.fragment.error.injection

import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.mvi.view.helper.app.PlayServicesHelper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlin.jvm.functions.Function2
import unnamed.ErrorView

@Module()
class ErrorViewModule {
    @Provides
    @Singleton
    fun provideView(
        playServicesHelper: PlayServicesHelper,
        @MviExceptionHandler("VIEW_EXCEPTION_HANDLER") exceptionHandler: Function2<String, Throwable, Unit>
    ): ErrorView = ErrorView(
        playServicesHelper,
        exceptionHandler = { throwable ->
            exceptionHandler(ErrorView::class.java.name, throwable)
        }
    )
}
