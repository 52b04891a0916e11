/*
 * Creates a CommerceFragmentNavigator around the CommerceContainerFragment its provider yields,
 * with a new navigator and a new provider lookup on every get().
 */
package com.solrotix.fantasy.injection

import com.evtetec.commerce.container.CommerceContainerFragment
import com.evtetec.commerce.container.CommerceFragmentNavigator
import dagger.internal.Factory
import dagger.internal.Provider

class CommerceFragmentNavigatorFactory(
    private val module: CommerceNavigationModule,
    private val fragment: Provider<CommerceContainerFragment>
) : Factory<CommerceFragmentNavigator> {

    override fun get(): CommerceFragmentNavigator {
        return CommerceFragmentNavigator(fragment.get())
    }

}
