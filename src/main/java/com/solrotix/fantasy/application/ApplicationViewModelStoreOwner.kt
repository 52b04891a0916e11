/*
 * Wraps a ViewModelStore, newly created unless one is passed in, so holders of this object can act
 * as its ViewModelStoreOwner.
 */
package com.solrotix.fantasy.application

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ApplicationViewModelStoreOwner(
    override val viewModelStore: ViewModelStore = ViewModelStore()
) : ViewModelStoreOwner
