/*
 * Reads the request id string from the selector's argument bundle.
 */
package com.solrotix.image.selector.injection

import android.os.Bundle
import dagger.internal.Factory
import dagger.internal.Provider

class RequestIdProvider(
    private val module: ImageSelectorMviModule,
    private val bundleProvider: Provider<Bundle>
) : Factory<String> {
    override fun get(): String {
        val bundle: Bundle = bundleProvider.get()
        // A missing key yields an empty string rather than null.
        return bundle.getString("com.solrotix.image.selector.ARGUMENT_REQUEST_ID", "")
    }
}
