/*
 * Dagger module interface with no bindings of its own; it only includes DefaultExtensionModule and
 * SubscriptionModule.
 */
package com.jalnovo.sdk.subscription

import com.fentatia.shadow.dagger.Module
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule
import com.jalnovo.sdk.internal.subscription.SubscriptionModule

@Module(includes = [DefaultExtensionModule::class, SubscriptionModule::class])
interface SubscriptionExtensionModule {
}
