/*
 * Packs the app version and an Android Context into WebAppGatewayDependencies without changing
 * either.
 */
package com.solrotix.fantasy.injection.webapp

import android.content.Context
import com.evtetec.model.core.NestedInt
import com.evtetec.webapp.core.injection.WebAppGatewayDependencies
import dagger.Module
import dagger.Provides

@Module
class WebAppGatewayModule {

    @Provides
    internal fun provideWebAppGatewayDependencies(
        appVersion: NestedInt,
        context: Context
    ): WebAppGatewayDependencies {
        // Both values are handed over in the same order in which the method receives them.
        return WebAppGatewayDependencies(
            appVersion,
            context
        )
    }

}
