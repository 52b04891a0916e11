/*
 * Provides the onboarding view and the configuration it needs. The configuration is read back from
 * the fragment arguments. The OnboardingView is built from it, along with the themed color helper,
 * the view state and an error handler that tags each Throwable with a key naming OnboardingView.
 */
package com.evtetec.mydisney.injection

import android.os.Build
import android.os.Bundle

import com.evtetec.dependencyinjection.FragmentArguments
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.helper.app.ThemedColorHelper
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mydisney.configuration.OnboardingFragmentConfiguration
import com.evtetec.mydisney.fragment.ARGUMENT_ONBOARDING_CONFIGURATION
import com.evtetec.mydisney.view.OnboardingView
import com.evtetec.mydisney.viewmodel.OnboardingViewState

import kotlin.Unit

class OnboardingViewModule {

    /**
     * From API 33 (TIRAMISU) the value is read through BundleArguments and cast; below that,
     * getParcelable reads it by key. A missing value makes requireNotNull throw
     * IllegalArgumentException, so the arguments must hold the configuration, as
     * createOnboardingFragment sets it.
     */
    fun provideOnboardingFragmentConfiguration(@FragmentArguments arguments: Bundle): OnboardingFragmentConfiguration =
        requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) BundleArguments.getOnboardingConfiguration(
                arguments
            ) as OnboardingFragmentConfiguration? else arguments.getParcelable(
                ARGUMENT_ONBOARDING_CONFIGURATION
            )
        )

    @MviScope
    fun provideView(
        configuration: OnboardingFragmentConfiguration,
        @MviExceptionHandler("VIEW_EXCEPTION_HANDLER") exceptionHandler: (String, Throwable) -> Unit,
        colorHelper: ThemedColorHelper,
        onboardingViewState: OnboardingViewState
    ): OnboardingView {
        return OnboardingView(
            configuration,
            exceptionHandler = { throwable -> handleViewError(throwable, exceptionHandler) },
            colorHelper,
            onboardingViewState
        )
    }

    companion object {
        /**
         * Wraps the handler the same way as for the view model, keyed with the OnboardingView
         * class name.
         */
        private fun handleViewError(
            throwable: Throwable,
            exceptionHandler: (String, Throwable) -> Unit
        ) {
            val errorKey = "\uD83D\uDD11 A Throwable occurred in ${OnboardingView::class.java.simpleName}"
            exceptionHandler(errorKey, throwable)
        }
    }
}
