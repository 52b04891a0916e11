/*
 * Dagger factory that resolves the UserEntitlementManager on each get and passes it to
 * ServiceModule.provideUserEntitlementRepository to build a UserEntitlementRepository.
 */
package com.solrotix.fantasy.injection

import com.solrotix.billing.UserEntitlementManager
import dagger.internal.Factory
import dagger.internal.Provider

class UserEntitlementRepositoryFactory(
    val module: ServiceModule,
    val userEntitlementManagerProvider: Provider<UserEntitlementManager>,
) : Factory<UserEntitlementRepository> {

    override fun get(): UserEntitlementRepository =
        module.provideUserEntitlementRepository(userEntitlementManagerProvider.get())
}
