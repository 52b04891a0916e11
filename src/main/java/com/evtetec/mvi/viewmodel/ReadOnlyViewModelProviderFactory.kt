/*
 * Throws IllegalStateException naming the requested class on every create call, so providers using
 * it can only hand out stored view models.
 */
package com.evtetec.mvi.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ReadOnlyViewModelProviderFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw IllegalStateException("Attempted to obtain a view model for class: ${modelClass.canonicalName} in a read only context.")
    }
}
