/*
 * Defines the error screen's MVI-scoped dependency holder, typed by ErrorIntent and ErrorViewState
 * and created through its nested Builder.
 */
package com.evtetec.brand.errorview.injection

import com.evtetec.brand.errorview.view.ErrorIntent
import com.evtetec.brand.errorview.viewmodel.ErrorViewState
import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mvi.inject.MviScope

@MviScope
abstract class ErrorSubcomponent :
    AndroidMviCycleHostDependencies<ErrorIntent, ErrorViewState>() {

    /**
     * Callers such as ErrorModule.subcomponent supply the ErrorFragmentModule through module and
     * then call build.
     */
    interface Builder {
        fun module(module: ErrorFragmentModule): Builder
        fun build(): ErrorSubcomponent
    }
}
