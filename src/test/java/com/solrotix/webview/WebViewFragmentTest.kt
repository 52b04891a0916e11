/*
 * Hosts WebViewFragment in an activity whose injector fills the fragment's fields by hand. It
 * loads a page URL passed through the fragment's arguments, then delivers a configuration change
 * with night mode off. There is no assertion: the test passes if the fragment handles the change
 * without throwing. Host supplies the AppCompat theme and the injected fields set below.
 */
package com.solrotix.webview

import android.content.res.Configuration
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.RootChainNode
import com.evtetec.telx.Telx
import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider
import com.solrotix.webview.darkmode.DarkModeConfiguration
import com.solrotix.webview.mobileads.MobileAdsConfiguration
import com.solrotix.webview.privacy.PrivacyConfiguration
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Maybe
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {
    @Test
    fun aConfigurationChangeWhileThePageIsShownIsHandled() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = WebViewFragment().apply {
            // The key must match the one the fragment reads its URL from.
            arguments = Bundle().apply { putString("argument_fragment_url", "https://example.com/") }
        }
        // commitNow runs the fragment's lifecycle up to the host's state at once. Idling then runs
        // whatever that posted to the main looper.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // The copy keeps the host's current configuration and changes only the UI mode.
        fragment.onConfigurationChanged(
            Configuration(host.resources.configuration).apply { uiMode = Configuration.UI_MODE_NIGHT_NO }
        )
    }

    /** Injects the fragment with plain stand-ins, where the app's injector map stands. */
    class Host : AppCompatActivity(), HasAndroidInjector {
        override fun onCreate(savedInstanceState: Bundle?) {
            // An AppCompat theme has to be in place before super.onCreate, because
            // AppCompatActivity rejects activities without one.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_DarkActionBar)
            super.onCreate(savedInstanceState)
        }

        /**
         * The cast assumes only WebViewFragment is injected through this host; anything else would
         * throw ClassCastException.
         */
        override fun androidInjector() = AndroidInjector<Any> { fragment ->
            (fragment as WebViewFragment).apply {
                courier = ConstantContextCourier(RootChainNode(Telx()), Unit)
                // The default spinner animates without end, which keeps the test's main looper busy.
                loadingIndicatorProvider = object : LoadingIndicatorProvider() {
                    @Composable
                    override fun LoadingIndicatorView(modifier: Modifier) = Unit
                }
                fileChooserNavigator = NoOpFileChooserNavigator
                darkModeConfiguration = DarkModeConfiguration()
                privacyConfiguration = object : PrivacyConfiguration {
                    // An empty Maybe supplies no consent script, and URLs pass through unchanged.
                    override fun fetchConsentJavaScriptCode(): Maybe<String> = Maybe.empty()
                    override fun appendPrivacyToUrl(url: String) = url
                }
                mobileAdsConfiguration = MobileAdsConfiguration(false)
            }
        }
    }
}
