/*
 * Builds view models from a fixed map of class to lambda; only an exact class match is served, and
 * any other class throws IllegalArgumentException.
 */
package com.evtetec.mvi.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewModelProviderFactory(
    private val map: Map<Class<out ViewModel>, () -> ViewModel>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return map[modelClass]?.let {
            modelClass.cast(it())
        } ?: throw IllegalArgumentException("Unsupported ViewModel type: $modelClass")
    }
}
