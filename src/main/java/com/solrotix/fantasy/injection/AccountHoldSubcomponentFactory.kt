/*
 * Creates a new AccountHoldSubcomponent from the provided builder on each get().
 */
package com.solrotix.fantasy.injection

import com.evtetec.paywall.accounthold.injection.AccountHoldSubcomponent
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

internal class AccountHoldSubcomponentFactory(
    val module: AccountHoldHelperModule,
    val builderProvider: Provider<AccountHoldSubcomponent.Builder>
) : Factory<AccountHoldSubcomponent> {

    /**
     * checkNotNullFromProvides throws a NullPointerException if build() returns null.
     */
    override fun get(): AccountHoldSubcomponent {
        return Preconditions.checkNotNullFromProvides(builderProvider.get().build())
    }
}
