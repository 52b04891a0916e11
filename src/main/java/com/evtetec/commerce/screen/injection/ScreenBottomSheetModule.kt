/*
 * Builds the bottom-sheet dependency graph from a builder, the fragment and the container
 * dependencies.
 */
package com.evtetec.commerce.screen.injection

import com.evtetec.commerce.container.injection.CommerceContainerDependencies
import com.evtetec.commerce.screen.ScreenBottomSheetFragment

class ScreenBottomSheetModule {
    /**
     * Yields one graph per bottom-sheet scope, and the fragment is wrapped in its module before
     * being passed to the builder.
     */
    @ScreenBottomSheetScope
    fun subcomponent(
        builder: ScreenBottomSheetDependencies.Builder,
        fragment: ScreenBottomSheetFragment,
        commerceContainerDependencies: CommerceContainerDependencies
    ) = builder.module(ScreenBottomSheetFragmentModule(fragment))
        .dependencies(commerceContainerDependencies)
        .build()
}
