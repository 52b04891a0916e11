/*
 * Hosts a web page in a fragment. onViewCreated reads the URL, auth token, title, loader and share
 * flags from the arguments, sets up the WebView and its clients, then loads the page and sends a
 * telemetry event. Every load goes through loadUrl, which skips null URLs and inactive fragments,
 * shows the loader when asked, appends privacy data and adds the auth header when there is one.
 * The fragment adds itself as the activity's menu provider for share and up navigation, reloads
 * the light or dark page on a night-mode configuration change, and hands file-chooser results to
 * the pending callback. The binding exists only between onCreateView and onDestroyView.
 */
package com.solrotix.webview

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuProvider

import com.evtetec.courier.Courier
import com.evtetec.extensions.isDarkModeEnabled
import com.evtetec.extensions.onDestroy
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.showOrHide
import com.evtetec.extensions.withActivity
import com.evtetec.navigation.FileChooserNavigator
import com.evtetec.prism.R
import com.evtetec.share.createChooserIntent
import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider
import com.solrotix.webview.darkmode.DarkModeConfiguration
import com.solrotix.webview.databinding.ActivityWebViewBinding
import com.solrotix.webview.mobileads.MobileAdsConfiguration
import com.solrotix.webview.privacy.PrivacyConfiguration
import com.solrotix.webview.telemetry.WebViewOffSiteInteractionEvent
import com.google.android.gms.ads.MobileAds

import dagger.android.support.DaggerFragment

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

internal class WebViewFragment : DaggerFragment(), MenuProvider {

    @Inject
    lateinit var courier: Courier

    @Inject
    lateinit var loadingIndicatorProvider: LoadingIndicatorProvider

    @Inject
    lateinit var fileChooserNavigator: FileChooserNavigator

    @Inject
    lateinit var darkModeConfiguration: DarkModeConfiguration

    @Inject
    lateinit var privacyConfiguration: PrivacyConfiguration

    @Inject
    lateinit var mobileAdsConfiguration: MobileAdsConfiguration

    // for Image File chooser from web page upload
    internal var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * The raw argument URL, with no dark-mode or privacy changes, so onConfigurationChanged can
     * rebuild either variant from it.
     */
    private var url: String? = null
    private var showLoader = false
    /**
     * Stays empty unless the auth token argument is non-blank. Otherwise it holds one entry, keyed
     * by the auth key argument.
     */
    private var headers: Map<String, String> = emptyMap()
    private var _binding: ActivityWebViewBinding? = null
    internal val disposables = CompositeDisposable()
    /**
     * Assigned in onCreateMenu. onConfigurationChanged reads it, so the menu must exist before a
     * configuration change arrives.
     */
    private lateinit var menuOptions: Menu

    /**
     * requireNotNull throws outside the onCreateView to onDestroyView window, so callers must only
     * touch the binding while a view exists.
     */
    internal val binding get() = requireNotNull(_binding)

    /**
     * loadUrl checks this so no page loads while the fragment is detached or being removed.
     */
    internal val isFragmentActive: Boolean
        get() = isAdded && !isRemoving

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ActivityWebViewBinding.bind(
            layoutInflater.inflate(com.evtetec.paywall.R.layout.fragment_webview, container, false)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        withActivity {
            (it as? AppCompatActivity)?.let { activity ->
                activity.supportActionBar?.setDisplayShowTitleEnabled(false)
                activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                activity.addMenuProvider(this, viewLifecycleOwner)
            }
        }

        val darkMode = view.context.isDarkModeEnabled
        val authToken = arguments?.getString(ARGUMENT_WEB_VIEW_AUTH_TOKEN) ?: ""
        // The default key applies both when there are no arguments and when the key entry is
        // absent.
        val authKey = arguments?.getString(ARGUMENT_WEB_VIEW_AUTH_TOKEN_KEY, "x-identity-token") ?: "x-identity-token"
        val overrideTitle = arguments?.getString(ARGUMENT_WEB_VIEW_OVERRIDE_TITLE)
        url = arguments?.getString(ARGUMENT_URL)
        showLoader = arguments?.getBoolean(ARGUMENT_SHOW_LOADER) ?: false

        binding.composeView.apply {
            // Disposes the loader composition together with the view tree lifecycle, so it does
            // not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LoadingIndicatorContent(this@WebViewFragment)()
            }
        }

        // With showLoader true this is setWebViewVisibility(false, true), which hides the page and
        // shows the loader. With false it does the reverse.
        setWebViewVisibility(!showLoader, showLoader)
        WebView.setWebContentsDebuggingEnabled(false)
        binding.webView.run {
            settings.run {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
        }
        overrideTitle?.let { activity?.title = it }

        binding.webView.webViewClient = WebPageClient(this, overrideTitle)
        binding.webView.webChromeClient = FileChooserChromeClient(this)
        binding.webView.setDownloadListener(FileDownloadListener(this))
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)

        if (mobileAdsConfiguration.enableWebViewAdsMonetization) {
            MobileAds.registerWebView(binding.webView)
        }

        // Example: token "abc" with no key argument gives {"x-identity-token": "abc"}, and a blank
        // token gives an empty map.
        headers = if (authToken.isNotBlank()) mapOf(authKey to authToken) else mapOf()

        // Dark mode only changes which URL variant is passed in. Privacy data is appended later,
        // inside loadUrl.
        val urlToLoad = if (darkMode) darkModeConfiguration.toDarkModeUrl(url) else url
        loadUrl(urlToLoad)
        // The event carries the raw URL, or an empty string when it is null, and it is sent even
        // if loadUrl skipped the load.
        courier.send(
            WebViewOffSiteInteractionEvent(url = url ?: "")
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for this request code with a non-blank data string delivers a URI.
        // Every other case delivers null and then clears the callback.
        if (requestCode == CHOOSE_IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val url = data?.dataString
            if (!url.isNullOrBlank()) {
                filePathCallback?.onReceiveValue(arrayOf(Uri.parse(url)))
                return
            }
        }
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Sets the share icon again so the drawable resolves against the new configuration.
        menuOptions
            .findItem(com.evtetec.paywall.R.id.menuShare).icon = AppCompatResources.getDrawable(requireContext(), R.drawable.share)

        // Only NO and YES trigger a reload. Any other night-mode value leaves the current page as
        // it is.
        when (newConfig.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)) {
            Configuration.UI_MODE_NIGHT_NO -> {
                loadUrl(url)
            }
            Configuration.UI_MODE_NIGHT_YES -> {
                loadUrl(darkModeConfiguration.toDarkModeUrl(url))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before _binding is cleared, because binding would throw once it is null.
        binding.webView.onDestroy()
        _binding = null
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(com.evtetec.paywall.R.menu.menu_webview, menu)
        menuOptions = menu
        menu.findItem(com.evtetec.paywall.R.id.menuShare)?.let { item ->
            val enableShare = arguments?.getBoolean(ARGUMENT_ENABLE_SHARE, true) ?: true
            item.isVisible = enableShare
        }
    }

    override fun onPrepareMenu(menu: Menu) {
        // Nothing to do
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            com.evtetec.paywall.R.id.menuShare -> {
                // No chooser starts when the activity is missing or finishing, but the click still
                // counts as handled.
                activity?.takeUnless { it.isFinishing }?.let {
                    startActivity(
                        createChooserIntent(subject = binding.webView.title, text = binding.webView.url)
                    )
                }
                return true
            }
            android.R.id.home -> {
                // Sends up navigation through the back dispatcher so that any registered back
                // callbacks run.
                activity?.onBackPressedDispatcher?.onBackPressed()
                return true
            }
        }
        return false
    }

    override fun onMenuClosed(menu: Menu) {
        // Nothing to do
    }

    private fun loadUrl(urlToLoad: String?) {
        // A null URL or an inactive fragment means nothing loads and the loader is left untouched.
        if (isFragmentActive && urlToLoad != null) {
            if (showLoader) {
                setLoaderVisibility(true)
            }
            val consentAppendedUrl =
                privacyConfiguration.appendPrivacyToUrl(
                    urlToLoad
                )
            // The header overload is used only when an auth header exists.
            if (headers.isNotEmpty()) {
                binding.webView.loadUrl(consentAppendedUrl, headers)
            } else {
                binding.webView.loadUrl(consentAppendedUrl)
            }
        }
    }

    fun setLoaderVisibility(visible: Boolean) {
        binding.composeView.showOrGone(visible)
    }

    fun setWebViewVisibility(visible: Boolean, loaderVisible: Boolean) {
        binding.webView.showOrHide(visible)
        setLoaderVisibility(loaderVisible)
    }

    companion object {
        /**
         * Request code that onActivityResult matches to identify the image chooser result.
         */
        private const val CHOOSE_IMAGE_REQUEST_CODE = 98129812
        /**
         * Bundle keys that onViewCreated and onCreateMenu read from the fragment arguments.
         */
        private const val ARGUMENT_WEB_VIEW_AUTH_TOKEN = "argument_web_view_auth"
        private const val ARGUMENT_WEB_VIEW_AUTH_TOKEN_KEY = "argument_web_view_auth_key"
        private const val ARGUMENT_WEB_VIEW_OVERRIDE_TITLE = "argument_web_view_override_title"
        private const val ARGUMENT_URL = "argument_fragment_url"
        private const val ARGUMENT_SHOW_LOADER = "x-argument_show_loader"
        private const val ARGUMENT_ENABLE_SHARE = "argument_web_view_enable_share"
    }
}
