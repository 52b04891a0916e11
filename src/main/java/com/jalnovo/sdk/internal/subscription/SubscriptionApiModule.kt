/*
 * An empty module interface that declares no bindings and includes no modules.
 */
package com.jalnovo.sdk.internal.subscription

import com.fentatia.shadow.dagger.Module

@Module
internal interface SubscriptionApiModule
