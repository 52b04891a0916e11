/*
 * Bundles the services the web view screen needs into one value. The file chooser navigator is
 * built per fragment by a factory, which by default returns NoOpFileChooserNavigator. With that
 * default, file chooser requests are only logged unless a factory is supplied.
 */
package com.solrotix.webview

import androidx.fragment.app.Fragment
import com.evtetec.courier.Courier
import com.evtetec.navigation.FileChooserNavigator
import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider
import com.solrotix.fantasy.injection.FantasyTokenRepository
import com.solrotix.webview.darkmode.DarkModeConfiguration
import com.solrotix.webview.mobileads.MobileAdsConfiguration
import com.solrotix.webview.privacy.PrivacyConfiguration

data class WebViewDependencies(
    val courier: Courier,
    val tokenRepository: FantasyTokenRepository,
    val fileChooserNavigatorFactory: (Fragment) -> FileChooserNavigator = { NoOpFileChooserNavigator },
    val privacyConfiguration: PrivacyConfiguration,
    val darkModeConfiguration: DarkModeConfiguration,
    val mobileAdsConfiguration: MobileAdsConfiguration,
    val loadingIndicatorProvider: LoadingIndicatorProvider,
)
