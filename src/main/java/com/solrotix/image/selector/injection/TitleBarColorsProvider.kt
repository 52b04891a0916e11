/*
 * Reads the optional title bar colours from the selector's argument bundle, choosing how to read
 * them by the device's API level.
 */
package com.solrotix.image.selector.injection

import android.os.Build
import android.os.Bundle
import com.solrotix.image.selector.model.TitleBarColors
import dagger.internal.Factory
import dagger.internal.Provider

class TitleBarColorsProvider(
    private val module: ImageSelectorMviModule,
    private val bundleProvider: Provider<Bundle>
) : Factory<TitleBarColors?> {
    override fun get(): TitleBarColors? {
        // The result is nullable, matching the Factory's TitleBarColors? type, so absent colours
        // pass on as null.
        val bundle: Bundle = bundleProvider.get()
        // The typed getParcelable overload is only available from API 33
        return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) TitleBarArguments.getTitleBarColors(bundle)
        else bundle.getParcelable<TitleBarColors>("ARGUMENT_TITLE_BAR_COLORS")) as TitleBarColors?
    }
}
