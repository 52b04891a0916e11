package com.jalnovo.sdk.internal.purchase.dss

import com.fentatia.shadow.dagger.Module

/**
 * Purchase SDK module for default (Dss) purchase configuration.
 */
@Module(
    includes = [
        DssPurchaseModule.Bindings::class
    ]
)
class DssPurchaseModule {

    /**
     * Holds no bindings yet; it is pulled in through the outer module's includes.
     */
    @Module
    interface Bindings {
    }
}
