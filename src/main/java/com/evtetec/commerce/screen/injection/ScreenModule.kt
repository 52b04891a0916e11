/*
 * Builds the plain screen's dependency graph by wrapping the fragment in its module and attaching
 * the container dependencies before building.
 */
package com.evtetec.commerce.screen.injection

import com.evtetec.commerce.container.injection.CommerceContainerDependencies
import com.evtetec.commerce.screen.ScreenFragment

class ScreenModule {
    @ScreenScope
    fun subcomponent(
        builder: ScreenDependencies.Builder,
        fragment: ScreenFragment,
        containerDependencies: CommerceContainerDependencies
    ) = builder.module(ScreenFragmentModule(fragment))
        .dependencies(containerDependencies)
        .build()
}
