/*
 * Dagger module that binds subscription interfaces to their default implementations, with each
 * binding held in plugin scope.
 */
package com.fentatia.sdk4.internal.subscription

import com.fentatia.sdk4.internal.annotations.PluginScope
import com.fentatia.sdk4.session.AccessTokenProviderModule
import com.fentatia.sdk4.subscription.DefaultSubscriptionExtension
import com.fentatia.sdk4.subscription.SubscriptionExtension
import com.fentatia.shadow.dagger.Binds
import com.fentatia.shadow.dagger.Module

/**
 * Also brings in the converter and access-token provider bindings that this module's
 * implementations can draw on.
 */
@Module(includes = [
    SubscriptionConverterModule::class,
    AccessTokenProviderModule::class
])
internal interface SubscriptionModule {
    @Binds
    @PluginScope
    fun client(client: DefaultSubscriptionClient): SubscriptionClient

    @Binds
    @PluginScope
    fun manager(manager: DefaultSubscriptionManager): SubscriptionManager

    /**
     * Two interfaces bind to the same DefaultSubscriptionManager type, so that class must
     * implement both SubscriptionManager and DeviceSubscriptionManager.
     */
    @Binds
    @PluginScope
    fun deviceSubscriptionManager(manager: DefaultSubscriptionManager): DeviceSubscriptionManager

    @Binds
    @PluginScope
    fun subscriptionApi(subscriptionApi: DefaultSubscriptionExtension): SubscriptionExtension
}
