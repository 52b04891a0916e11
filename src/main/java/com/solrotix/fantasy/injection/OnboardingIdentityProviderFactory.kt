/*
 * Dagger factory that resolves OneIdService on each get and passes it to ServiceModule to build a
 * new OnboardingIdentityProvider.
 */
package com.solrotix.fantasy.injection

import com.evtetec.mydisney.OneIdService
import com.evtetec.mydisney.repository.OnboardingIdentityProvider
import dagger.internal.Factory
import dagger.internal.Provider

class OnboardingIdentityProviderFactory(
    val module: ServiceModule,
    val oneIdServiceProvider: Provider<OneIdService>,
) : Factory<OnboardingIdentityProvider> {

    override fun get(): OnboardingIdentityProvider =
        module.providesOnboardingIdentityProvider(oneIdServiceProvider.get())
}
