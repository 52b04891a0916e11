/*
 * Provider over a given store that only returns view models already present and never creates one.
 */
package com.evtetec.mvi.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class ReadOnlyViewModelProvider(store: ViewModelStore) :
    ViewModelProvider(store, ReadOnlyViewModelProviderFactory())
