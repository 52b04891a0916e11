/*
 * Hosts WebViewFragment in a container and styles the toolbar, status bar and backgrounds.
 * onCreate reads the intent extras. It then either shows the fragment at once or first takes one
 * identity token from TokenRepository, formats it and passes it to WebViewTokenLoadCallback, with
 * WebViewMissingTokenCallback as the error handler. Both callbacks get the same arguments. The
 * token subscription is held in compositeDisposable until onDestroy. Styling runs again on each
 * configuration change, so the colors and status bar icons follow a change of dark mode.
 */
package com.solrotix.webview

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.evtetec.extensions.isDarkModeEnabled
import com.evtetec.identity.token.TokenRepository
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class WebViewActivity : DaggerAppCompatActivity() {
    /**
     * Holds the token subscription so onDestroy can stop its delivery.
     */
    private val compositeDisposable = CompositeDisposable()

    @Inject
    lateinit var tokenRepository: TokenRepository

    fun configureToolbarAndWindow() {
        findViewById<Toolbar?>(com.evtetec.mediaplayer.R.id.toolbar)?.apply {
            setNavigationContentDescription(getString(com.evtetec.braze.R.string.navigate_up_label))
            setBackgroundColor(context.getColor(com.evtetec.prism.R.color.toolbar_background))
            setNavigationIcon(com.evtetec.prism.R.drawable.arrow_back)
            setTitleTextColor(context.getColor(com.evtetec.prism.R.color.title_toolbar_color))
            // Makes this toolbar the action bar that onCreate later shows through
            // supportActionBar.
            setSupportActionBar(this)
        }

        findViewById<FrameLayout?>(com.evtetec.paywall.R.id.webviewContainer)?.run {
            setBackgroundColor(getColor(com.evtetec.prism.R.color.container_color))
        }

        window.statusBarColor = applicationContext.getColor(com.evtetec.prism.R.color.main_background)
        findViewById<View>(com.evtetec.paywall.R.id.parentLayout).setBackgroundColor(
            applicationContext.getColor(com.evtetec.prism.R.color.main_background)
        )
        // Dark status bar icons are requested only in light mode, and 0 clears the flag for dark
        // mode.
        window.decorView.systemUiVisibility =
            if (applicationContext.isDarkModeEnabled()) 0 else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun showWebViewFragment(
        fragmentUrl: String?,
        identityToken: String?,
        identityTokenKey: String,
        shouldSkipTracking: Boolean,
        showLoader: Boolean,
        overrideTitle: String?
    ) {
        // Check if the fragment containing the webview exists by referencing the tag
        val existingFragment: Fragment? = supportFragmentManager.findFragmentByTag("webViewFragment")

        // A fragment found by tag, for example after recreation, is reused as is and keeps its
        // earlier arguments; the values passed here are then ignored.
        val webViewFragment =
            existingFragment
                ?: WebViewFragment().apply {
                    arguments = Bundle().apply {
                        putString("argument_fragment_url", fragmentUrl)
                        putString("argument_web_view_auth_key", identityTokenKey)
                        putString("argument_web_view_auth", identityToken)
                        // This carries the value read from the activity's enable-share extra.
                        putBoolean("argument_web_view_enable_share", shouldSkipTracking)
                        putBoolean("x-argument_show_loader", showLoader)
                        putString("argument_web_view_override_title", overrideTitle)
                    }
                }

        // Put the fragment into the container
        supportFragmentManager.beginTransaction()
            .replace(com.evtetec.paywall.R.id.webviewContainer, webViewFragment, "webViewFragment")
            .commit()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configureToolbarAndWindow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.evtetec.paywall.R.layout.activity_webview)
        configureToolbarAndWindow()

        supportActionBar?.show()
        val url = Uri.decode(
            Uri.parse(
                Uri.encode(
                    intent.getStringExtra(
                        "argument_activity_url"
                    )
                )
            ).toString()
        )
        // When an extra is missing, share defaults to true, token use and the loader to false, and
        // the token key to an empty string.
        val shouldSkipTracking = intent.getBooleanExtra(
            "argument_activity_enable_share", true
        )
        val identityTokenEnabled =
            intent.getBooleanExtra("argument_activity_enable_identity_token", false)
        val identityTokenKey =
            intent.getStringExtra("argument_activity_identity_token_key") ?: ""
        val identityTokenFormatter = intent.getStringExtra(
            "argument_activity_identity_token_formatter"
        )
        val showLoader = intent.getBooleanExtra("argument_activity_show_loader", false)
        val overrideTitle = intent.getStringExtra("argument_activity_override_title")

        // firstOrError takes only the first token and fails if the stream completes empty, which
        // routes to the missing-token callback. With the formatter "%s" and token "abc", the
        // formatted value is "abc". A null formatter becomes "", which formats to "".
        if (identityTokenEnabled) {
            compositeDisposable.add(
                tokenRepository
                    .token()
                    .firstOrError()
                    .map {
                        identityTokenFormatter.orEmpty().format(it)
                    }
                    .subscribe(
                        WebViewTokenLoadCallback(this, url, shouldSkipTracking, identityTokenKey, showLoader, overrideTitle),
                        WebViewMissingTokenCallback(this, url, shouldSkipTracking, identityTokenKey, showLoader, overrideTitle),
                    )
            )
        } else {
            // Without token use, the fragment gets a null token but still receives the key.
            showWebViewFragment(url, null, identityTokenKey, shouldSkipTracking, showLoader, overrideTitle)
        }
    }

    override fun onDestroy() {
        // Disposing stops a token that arrives late from reaching the callbacks after destruction.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    companion object {
        const val UNSET_CODE = 0
    }
}
