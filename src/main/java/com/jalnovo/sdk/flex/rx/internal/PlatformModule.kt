package com.jalnovo.sdk.flex.rx.internal

import com.jalnovo.sdk.internal.core.CoroutineDispatcherModule
import com.jalnovo.sdk.internal.edge.EdgeSdkModule
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule
import com.jalnovo.sdk.session.AccessContextUpdaterModule
import com.jalnovo.sdk.session.AccessTokenProviderModule
import dagger.Module

/**
 * The SDK's core objects that the Flex plugin takes from the registry, and the edge SDK built on
 * them.
 */
@Module(
    includes = [
        DefaultExtensionModule::class,
        AccessContextUpdaterModule::class,
        AccessTokenProviderModule::class,
        CoroutineDispatcherModule::class,
        EdgeSdkModule::class
    ]
)
interface PlatformModule
