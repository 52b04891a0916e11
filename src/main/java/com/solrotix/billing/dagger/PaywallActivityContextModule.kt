/*
 * Supplies Dagger with a fresh AccountLinkContextBuilder and a paywall Courier that wraps the
 * courier bound as PARENT_COURIER_PAYWALL, handing that builder's build function to
 * BuilderContextCourier.
 */
package com.solrotix.billing.dagger

import com.evtetec.courier.BuilderContextCourier
import com.evtetec.courier.Courier
import com.evtetec.paywall.AccountLinkContextBuilder
import com.evtetec.telx.dependencyinjection.CourierNode
import dagger.Module
import dagger.Provides

@Module
class PaywallActivityContextModule {

    @Provides
    fun providePaywallContextBuilder(): AccountLinkContextBuilder = AccountLinkContextBuilder()

    @Provides
    @CourierNode("COURIER_PAYWALL")
    fun providePaywallActivityContext(
        @CourierNode("PARENT_COURIER_PAYWALL") courier: Courier,
        paywallContextBuilder: AccountLinkContextBuilder,
    ): Courier = BuilderContextCourier(courier, paywallContextBuilder::build)
}
