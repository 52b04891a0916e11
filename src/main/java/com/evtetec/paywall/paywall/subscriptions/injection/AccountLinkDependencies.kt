/*
 * Declares an MviScope Dagger subcomponent whose builder takes an AccountLinkContainerDependencies
 * before build() creates it.
 */
package com.evtetec.paywall.paywall.subscriptions.injection

import com.evtetec.mvi.inject.MviScope
import dagger.Subcomponent

@MviScope
@Subcomponent
abstract class AccountLinkDependencies {

    @Subcomponent.Builder
    interface Builder {
        fun accountLinkDependenciesDependencies(accountLinkContainerDependencies: AccountLinkContainerDependencies): Builder
        fun build(): AccountLinkDependencies
    }
}
