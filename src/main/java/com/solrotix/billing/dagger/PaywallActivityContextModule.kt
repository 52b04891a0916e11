package com.solrotix.billing.dagger

import com.evtetec.courier.BuilderContextCourier
import com.evtetec.courier.Courier
import com.evtetec.telx.dependencyinjection.CourierNode
import dagger.Module
import dagger.Provides
import unnamed.PaywallContextBuilder

@Module
class PaywallActivityContextModule {

    @Provides
    fun providePaywallContextBuilder(): PaywallContextBuilder = PaywallContextBuilder()

    /**
     * Wraps the parent paywall courier so that each message gets the context from
     * PaywallContextBuilder.build.
     */
    @Provides
    @CourierNode("COURIER_PAYWALL")
    fun providePaywallActivityContext(
        @CourierNode("PARENT_COURIER_PAYWALL") courier: Courier,
        paywallContextBuilder: PaywallContextBuilder,
    ): Courier = BuilderContextCourier(courier, paywallContextBuilder::build)
}
