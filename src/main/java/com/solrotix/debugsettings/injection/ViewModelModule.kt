package com.solrotix.debugsettings.injection

import androidx.lifecycle.ViewModelProvider
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.solrotix.debugsettings.DebugSettingsActivity
import com.solrotix.debugsettings.viewmodel.DebugSettingsResultFactory
import com.solrotix.debugsettings.viewmodel.DebugSettingsSideEffectFactory
import com.solrotix.debugsettings.viewmodel.DebugSettingsViewModel
import com.solrotix.debugsettings.viewmodel.DebugSettingsViewState
import com.solrotix.debugsettings.viewmodel.DebugSettingsViewStateFactory
import dagger.Module
import dagger.Provides

@Module
class ViewModelModule {

    /**
     * The result factory is the only one here that gets the repository, so reads and writes of
     * settings go through it.
     */
    @Provides
    fun resultFactory(debugSettingsRepository: DebugSettingsRepository): DebugSettingsResultFactory =
        DebugSettingsResultFactory(debugSettingsRepository)

    @Provides
    fun viewModel(
        activity: DebugSettingsActivity,
        resultFactory: DebugSettingsResultFactory,
        viewStateFactory: DebugSettingsViewStateFactory,
        sideEffectFactory: DebugSettingsSideEffectFactory,
        exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadCrumber
    ): DebugSettingsViewModel {
        // The factory can only create DebugSettingsViewModel, which is enough for the single get
        // call below.
        val factory = ViewModelProviderFactoryBuilder()
            .add(DebugSettingsViewModel::class.java) {
                // This lambda runs only when the activity has no stored instance, so after a
                // rotation the new dependencies here are never used.
                // Errors reach the handler under a key naming the view model.
                DebugSettingsViewModel(
                    resultFactory,
                    viewStateFactory,
                    DebugSettingsViewState,
                    sideEffectFactory,
                    { error: Throwable ->
                        exceptionHandler(
                            "\uD83D\uDD11 A Throwable occurred in ${DebugSettingsViewModel::class.java.simpleName}",
                            error
                        )
                    },
                    breadCrumber
                )
            }
            .build()
        // Scoped to the activity so the view model survives configuration changes.
        return ViewModelProvider(activity, factory).get(DebugSettingsViewModel::class.java)
    }
}
