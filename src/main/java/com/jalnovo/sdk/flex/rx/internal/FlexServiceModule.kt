/*
 * Maps each Flex interface to the class that implements it. A @Binds method has no body, so the
 * component hands out whatever instance it builds for the parameter type.
 */
package com.jalnovo.sdk.flex.rx.internal

import com.jalnovo.sdk.edge.DefaultEdgeSdkContainer
import com.jalnovo.sdk.edge.EdgeSdkContainer
import com.jalnovo.sdk.flex.DefaultFlexApi
import com.jalnovo.sdk.flex.FlexApi
import com.jalnovo.sdk.internal.flex.DefaultFlexManager
import com.jalnovo.sdk.internal.flex.FlexManager
import dagger.Binds
import dagger.Module

/**
 * Binds the Flex plugin's interfaces to their default implementations, one of each per component.
 */
@Module
internal interface FlexServiceModule {
    @Binds
    @FlexRxPluginScope
    fun bindEdgeSdkContainer(container: DefaultEdgeSdkContainer): EdgeSdkContainer

    @Binds
    @FlexRxPluginScope
    fun manager(manager: DefaultFlexManager): FlexManager

    /**
     * Whoever injects FlexApi gets DefaultFlexApi; swapping the implementation means changing only
     * this parameter type.
     */
    @Binds
    @FlexRxPluginScope
    fun api(api: DefaultFlexApi): FlexApi
}
