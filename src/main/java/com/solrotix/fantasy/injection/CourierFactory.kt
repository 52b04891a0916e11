/*
 * Decorates the provided Courier with BuilderContextCourier and hands it a
 * BuildCommerceContextFunction. The builder's build() therefore runs whenever the wrapper invokes
 * that function, not during get().
 */
package com.solrotix.fantasy.injection

import com.evtetec.courier.BuilderContextCourier
import com.evtetec.courier.Courier
import com.evtetec.purchase.CommerceContextBuilder
import dagger.internal.Factory
import dagger.internal.Provider

class CourierFactory(
    private val module: ModuleBase,
    private val courier: Provider<Courier>,
    private val commerceContextBuilder: Provider<CommerceContextBuilder>
) : Factory<Courier> {

    override fun get(): Courier {
        return BuilderContextCourier(courier.get(), BuildCommerceContextFunction(commerceContextBuilder.get()))
    }

}
