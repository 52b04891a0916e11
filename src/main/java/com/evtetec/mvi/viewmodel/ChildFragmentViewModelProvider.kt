/*
 * Reads view models that fragments of a FragmentManager already hold, and never creates them.
 * Subclasses map an identifier to a fragment, and that fragment's view model store backs a cached
 * read-only provider.
 */
package com.evtetec.mvi.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import java.util.LinkedHashMap

sealed class ChildFragmentViewModelProvider<I>(val fragmentManager: FragmentManager) {

    // One read-only provider per fragment view model store, keyed by the store's hash code.
    private val providerCache = LinkedHashMap<Int, ReadOnlyViewModelProvider>()

    abstract fun findFragment(identifier: I): Fragment?

    private fun viewModelProvider(identifier: I): ReadOnlyViewModelProvider? {
        return findFragment(identifier)?.run {
            val owner = viewModelStore
            val key = owner.hashCode()
            providerCache.getOrPut(key) { ReadOnlyViewModelProvider(owner) }
        }
    }

    /**
     * Null means no fragment matched; a matched fragment that lacks the view model makes the
     * read-only factory throw IllegalStateException.
     */
    fun <T : ViewModel> get(identifier: I, clazz: Class<T>): T? {
        return viewModelProvider(identifier)?.get(clazz)
    }

    inline fun <reified T : ViewModel> get(identifier: I): T? {
        return get(identifier, T::class.java)
    }
}
