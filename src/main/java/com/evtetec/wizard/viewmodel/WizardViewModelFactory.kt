/*
 * Builds ViewModelProvider factories that construct WizardViewModel, passing the injected state
 * manager and signpost manager through Lazy wrappers. Callers give per-screen options to create,
 * and the returned factory captures them. The Lazy dependencies are resolved only when the
 * initializer runs, which is when the provider actually constructs the view model.
 */
package com.evtetec.wizard.viewmodel

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtetec.wizard.analytics.WizardScreenTracker
import com.evtetec.wizard.di.WizardStateManager
import com.solrotix.framework.insights.signpostmanager.SignpostManager
import dagger.Lazy
import javax.inject.Inject

/**
 * Builds a [ViewModelProvider.Factory] for [WizardViewModel] with an optional Intent,
 * screen tracker and back-stack flag.
 */
class WizardViewModelFactory @Inject constructor(
    private val stateManager: Lazy<WizardStateManager>,
    private val signpostManager: Lazy<SignpostManager>,
) {
    fun create(
        intent: Intent? = null,
        wizardScreenTracker: WizardScreenTracker? = null,
        isBackStackEnabled: Boolean = false
    ): ViewModelProvider.Factory {
        return viewModelFactory {
            initializer {
                // createSavedStateHandle reads the CreationExtras that the provider supplies, so
                // this call must stay inside the initializer rather than move into create.
                WizardViewModel(
                    savedStateHandle = createSavedStateHandle(),
                    intent = intent,
                    wizardStateManager = stateManager.get(),
                    signpostManager = signpostManager.get(),
                    isBackStackEnabled = isBackStackEnabled,
                    wizardScreenTracker = wizardScreenTracker,
                )
            }
        }
    }
}
