/*
 * MVI-scoped abstract component for the commerce container fragment; its Builder takes the
 * container dependencies and the fragment module before build creates the component.
 */
package com.evtetec.commerce.container.injection

import com.evtetec.mvi.inject.MviScope

@MviScope
abstract class CommerceContainerFragmentMviSubComponent : CommerceContainerMviCycleHostDependencies() {

    interface Builder {
        fun build(): CommerceContainerFragmentMviSubComponent

        fun commerceDependencies(commerceContainerDependencies: CommerceContainerDependencies): Builder

        fun module(module: CommerceContainerFragmentModule): Builder
    }
}
