/*
 * Carries host-supplied settings for the selector: loading indicator, GIF animation flag and app
 * name.
 */
package com.solrotix.image.selector.injection

import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider

data class ImageSelectorDependencies(
    val loadingIndicatorProvider: LoadingIndicatorProvider,
    val animatedGifsEnabled: Boolean,
    val appName: String = "Example App"
)
