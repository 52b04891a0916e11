/*
 * Builds the web app service setup. The application and the app version pass straight through. The
 * API configuration is assembled from string resources, and a fallback reads a bundled JSON file
 * through the asset helper.
 */
package com.solrotix.fantasy.injection.webapp

import android.app.Application
import com.evtetec.helper.app.AssetHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.core.NestedInt
import com.evtetec.webapp.service.injection.WebAppApiConfiguration
import com.evtetec.webapp.service.injection.WebAppServiceDependencies
import com.solrotix.fantasy.lm.football.R
import dagger.Module
import dagger.Provides

@Module
class WebAppServiceModule {

    @Provides
    internal fun provideWebAppServiceDependencies(
        application: Application,
        appVersion: NestedInt,
        assetHelper: AssetHelper,
        stringHelper: StringHelper
    ): WebAppServiceDependencies {
        // The first configuration value is the base string, then the version string, then a slash:
        // "base/" and "v1" give "base/v1/". The fallback lambda runs only when the dependency
        // invokes it, so no file is read here.
        return WebAppServiceDependencies(
            application,
            appVersion,
            WebAppApiConfiguration(
                StringBuilder(stringHelper.retrieve(R.string.web_app_config_base))
                    .append(stringHelper.retrieve(R.string.web_app_config_version))
                    .append('/').toString(),
                stringHelper.retrieve(com.evtetec.webapp.service.R.string.web_app_config_filename)
            ),
            { assetHelper.resourceFile("webAppConfigFallback.json") }
        )
    }

}
