/*
 * Builds a pair from the fragment's arguments Bundle: the notification deep link, and whether the
 * browser was opened from a notification.
 */
package com.solrotix.fantasy.activity.browser.injection

import android.os.Bundle
import dagger.internal.Factory
import dagger.internal.Provider

class ArgumentsPairFactory(
    private val module: WebBrowserInitialIntentModule,
    private val argumentsProvider: Provider<Bundle>
) : Factory<Pair<String?, Boolean>> {

    override fun get(): Pair<String?, Boolean> {
        val args = argumentsProvider.get()
        // getString gives null when the key is absent, and a value such as " " also becomes null
        // below; a missing boolean reads as false.
        val deepLink = args.getString("ARGUMENT_WEB_BROWSER_NOTIFICATION_DEEP_LINK")
        // A blank deep link counts as missing
        return Pair(
            first = deepLink?.takeIf { it.isNotBlank() },
            second = args.getBoolean("ARGUMENT_WEB_BROWSER_IS_FROM_NOTIFICATION")
        )
    }
}
