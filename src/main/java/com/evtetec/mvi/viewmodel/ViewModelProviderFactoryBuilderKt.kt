/*
 * Builds a factory that serves the single view model type T and creates it through the given
 * lambda whenever one is requested.
 */
@file:JvmName("ViewModelProviderFactoryBuilderKt")

package com.evtetec.mvi.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified T : ViewModel> createMonoTypedViewModelFactory(
    crossinline provider: () -> T
): ViewModelProvider.Factory {
    return ViewModelProviderFactoryBuilder().add(provider).build()
}
