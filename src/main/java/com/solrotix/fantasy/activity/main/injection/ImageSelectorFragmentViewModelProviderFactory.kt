/*
 * Each get() returns a new String-keyed FragmentViewModelProvider that searches the injected
 * FragmentManager for fragments matched by IsImageSelectorFragment, typed as Any.
 */
package com.solrotix.fantasy.activity.main.injection

import androidx.fragment.app.FragmentManager
import com.evtetec.mvi.viewmodel.FragmentViewModelProvider
import dagger.internal.Factory
import dagger.internal.Provider

class ImageSelectorFragmentViewModelProviderFactory(
    val module: ActivityModule,
    val fragmentManagerProvider: Provider<FragmentManager>,
) : Factory<Any> {

    override fun get(): Any = FragmentViewModelProvider<String>(
        fragmentManager = fragmentManagerProvider.get(),
        predicate = IsImageSelectorFragment()
    )
}
