/*
 * Builds the commerce container MVI subcomponent once per CommerceScope from
 * CommerceContainerDependencies and exposes it as CommerceContainerMviCycleHostDependencies;
 * unlike the fragment variant, no fragment module is supplied.
 */
package com.evtetec.commerce.container.injection

import dagger.Module
import dagger.Provides

/**
 *  Builds the commerce container MVI subcomponent.
 */
@Module(subcomponents = [CommerceContainerMviSubComponent::class])
class CommerceModule {

    @Provides
    fun provideSubcomponent(subcomponent: CommerceContainerMviSubComponent): CommerceContainerMviCycleHostDependencies {
        // Returning the subcomponent itself works because it implements the host dependencies
        // interface.
        return subcomponent
    }

    @Provides
    @CommerceScope
    fun subcomponent(
        builder: CommerceContainerMviSubComponent.Builder,
        commerceContainerDependencies: CommerceContainerDependencies
    ): CommerceContainerMviSubComponent {
        return builder
            .commerceDependencies(commerceContainerDependencies)
            .build()
    }
}
