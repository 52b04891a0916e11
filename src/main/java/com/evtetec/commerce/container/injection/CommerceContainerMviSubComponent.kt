/*
 * Declares the MVI-scoped subcomponent, whose chaining Builder accepts
 * CommerceContainerDependencies and then builds it.
 */
package com.evtetec.commerce.container.injection

import com.evtetec.mvi.inject.MviScope

@MviScope
abstract class CommerceContainerMviSubComponent : CommerceContainerMviCycleHostDependencies() {
    interface Builder {
        fun build(): CommerceContainerMviSubComponent

        fun commerceDependencies(commerceContainerDependencies: CommerceContainerDependencies): Builder
    }
}
