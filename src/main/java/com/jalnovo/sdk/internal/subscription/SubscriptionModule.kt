/*
 * A module that binds nothing itself and only includes the subscription converter and access token
 * provider modules.
 */
package com.jalnovo.sdk.internal.subscription

import com.fentatia.shadow.dagger.Module
import com.jalnovo.sdk.session.AccessTokenProviderModule

@Module(includes = [SubscriptionConverterModule::class, AccessTokenProviderModule::class])
internal interface SubscriptionModule
