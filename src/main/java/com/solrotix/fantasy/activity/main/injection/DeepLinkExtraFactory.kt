package com.solrotix.fantasy.activity.main.injection

import com.evtetec.dependencyinjection.ActivityExtensionModule_ProvideIntentExtrasFactory
import dagger.internal.Factory

/**
 * Reads the notification deep link from the intent extras, or an empty string when absent.
 */
class DeepLinkExtraFactory(
    val module: MainActivityModule,
    val bundleProvider: ActivityExtensionModule_ProvideIntentExtrasFactory
) : Factory<String> {

    /**
     * A missing key gives an empty string, so callers must treat "" as meaning no deep link, never
     * null.
     */
    override fun get(): String {
        return bundleProvider.get().getString(
            "sendNotificationDeepLink"
        ) ?: ""
    }
}
