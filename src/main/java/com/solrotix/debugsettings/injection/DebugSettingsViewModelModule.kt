/*
 * A Dagger module that builds the debug settings view model from three factories, an exception
 * handler and a breadcrumber. The view model comes from the activity's ViewModelProvider, so a
 * stored instance is reused and not rebuilt.
 */
package com.solrotix.debugsettings.injection

import androidx.lifecycle.ViewModelProvider
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.solrotix.debugsettings.DebugSettingsActivity
import com.solrotix.debugsettings.viewmodel.DebugSettingsViewModel
import com.solrotix.debugsettings.viewmodel.ResultFactory
import com.solrotix.debugsettings.viewmodel.SideEffectFactory
import com.solrotix.debugsettings.viewmodel.ViewStateFactory
import dagger.Module
import dagger.Provides

@Module
internal class DebugSettingsViewModelModule {
    /**
     * This provider and the two below are unscoped, so Dagger creates a new factory on each
     * request.
     */
    @Provides
    fun provideResultFactory(): ResultFactory = ResultFactory()

    @Provides
    fun provideViewStateFactory(): ViewStateFactory = ViewStateFactory()

    @Provides
    fun provideSideEffectFactory(): SideEffectFactory = SideEffectFactory()

    /**
     * MviScope makes the component hand out this same view model for the life of that scope.
     */
    @Provides
    @MviScope
    fun provideViewModel(
        activity: DebugSettingsActivity,
        resultFactory: ResultFactory,
        viewStateFactory: ViewStateFactory,
        sideEffectFactory: SideEffectFactory,
        @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER") exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadCrumber
    ): DebugSettingsViewModel {
        // This builder's lambda runs only when the activity's ViewModelStore does not yet hold a
        // DebugSettingsViewModel.
        val factory = ViewModelProviderFactoryBuilder()
                .add(DebugSettingsViewModel::class.java) {
                    // The handler is wrapped so that each error the view model reports is tagged
                    // with its class name.
                    DebugSettingsViewModel(
                        resultFactory,
                        viewStateFactory,
                        sideEffectFactory,
                        { error ->
                            exceptionHandler(DebugSettingsViewModel::class.java.name, error)
                        },
                        breadCrumber
                    )
                }
                .build()
        return ViewModelProvider(activity, factory).get(DebugSettingsViewModel::class.java)
    }
}
