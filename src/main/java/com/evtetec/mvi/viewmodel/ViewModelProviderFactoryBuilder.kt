/*
 * Gathers one creation lambda per view model class, and build turns a copy of them into a factory.
 */
package com.evtetec.mvi.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelProviderFactoryBuilder {

    private val map = LinkedHashMap<Class<out ViewModel>, () -> ViewModel>()

    fun <T : ViewModel> add(clazz: Class<T>, provider: () -> T): ViewModelProviderFactoryBuilder {
        // A second registration of the same class throws rather than replacing the first lambda.
        map[clazz]?.let { throw IllegalArgumentException("ViewModel provider already exists for ${clazz.canonicalName}") }
        map[clazz] = provider
        return this
    }

    inline fun <reified T : ViewModel> add(crossinline provider: () -> T) =
        add(T::class.java) { provider() }

    fun build(): ViewModelProvider.Factory {
        // Because the map is copied, later add calls leave factories that were already built
        // unchanged.
        return ViewModelProviderFactory(map.toMap())
    }
}
