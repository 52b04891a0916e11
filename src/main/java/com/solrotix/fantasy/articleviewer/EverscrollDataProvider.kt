/*
 * Supplies the article viewer library with this app's settings and callbacks through
 * EverscrollDataProviderInterface. Many members return fixed values or do nothing. The working
 * paths are three. URL rewriting: getAdaptiveWebPageURL and appendAdBlock both go through
 * appendQueryParamsToUrl, which calls formatRawURL when the URL holds %@ or %u tokens. Routing:
 * links, videos and player cards are sent into MainActivity's webAppInterface. Deeplinks: callback
 * URLs open the paywall or start sign-in. Three private preload flags are shared by the per-flag
 * properties, enablePreloads and setDefaultPreloads.
 */
package com.solrotix.fantasy.articleviewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.solrotix.everscroll.EverscrollDataProviderInterface
import com.solrotix.everscroll.utils.ArticleData
import com.solrotix.everscroll.utils.EBNetworkError
import com.solrotix.everscroll.utils.SnackMessage
import com.solrotix.everscroll.web.EspnArticleLinkLanguage
import com.solrotix.everscroll.web.WebArticleCallbacks
import com.solrotix.fantasy.ESPNFantasyApplication
import com.solrotix.fantasy.activity.MainActivity
import com.solrotix.fantasy.inapppurchase.UserEntitlementManager
import com.solrotix.fantasy.inapppurchase.WatchFlavorUtils
import com.solrotix.fantasy.inapppurchase.paywall.PaywallActivity
import com.solrotix.fantasy.lm.R
import com.solrotix.fantasy.util.CookieUtils
import com.solrotix.fantasy.util.JavaScriptUtil
import com.solrotix.fantasy.util.NavigationUtil
import com.solrotix.fantasy.util.ShareCompleteReceiver
import com.solrotix.fantasy.view.MainWebView
import com.solrotix.onboarding.espnonboarding.EspnOnboarding
import com.solrotix.onboarding.espnonboarding.EspnUserManager
import com.solrotix.onboarding.espnonboarding.OnboardingPendingListener
import com.solrotix.share.ShareTrackListener
import com.solrotix.web.EspnSimpleLinkLanguage
import com.fasterxml.jackson.databind.node.ObjectNode
import java.net.URLDecoder
import java.util.IllegalFormatException
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

private const val VIDEO = "video"

private const val ID = "id"

/**
 * Query key that appendAdBlock adds; an existing _adblock value in the URL is left as it is.
 */
private const val PARAM_ADBLOCK = "_adblock"

private const val PARAM_TRUE = "true"

private const val APPNAME_FANTASY = "fantasy"

/**
 * Returned by outBrainNonCompliantWidgetId; the compliant id below is returned by
 * outBrainWidgetId.
 */
private const val OUTBRAIN_ID_NONCOMPLIANT = "APP_13"

private const val OUTBRAIN_ID_COMPLIANT = "APP_11"

class EverscrollDataProvider : EverscrollDataProviderInterface {

    override val applicationContext: Context
        get() = ESPNFantasyApplication.getSingleton().applicationContext

    override val isAdvertisingEnabled: Boolean get() {
        // Ads stay on unless the user is DTC-entitled and also has ad-free entitlements. A null
        // entitlement manager makes the first test true, so ads are on. For example, entitled with
        // ad-free gives false || false, so ads are off.
        return WatchFlavorUtils.bamComponent.userEntitlementManager?.isDtcEntitled != true || !UserEntitlementManager.hasAdFreeEntitlements()
    }

    override val isDebugBuild: Boolean
        get() = false

    override val googleAdvertisingID: String?
        get() = ESPNFantasyApplication.getSingleton().googleAdvertisingId

    override val isPremiumUser: Boolean
        get() = true

    override fun isFeaturePhoneURL(url: String): Boolean {
        return false
    }

    override val isTablet: Boolean
        get() = false

    override var currentAppPage: String
        get() = ""
        set(pageName) {}

    override val currentAppSection: String
        get() = ""

    override var previousPage: String
        get() = ""
        set(page) {}

    override val sponsoredLink: String
        get() = ""

    override fun markContentAsRead(
        contentId: Long,
        isVideo: Boolean
    ) {
    }

    override val appName: String
        get() = APPNAME_FANTASY

    /**
     * Fixed strings; they are not read from the package.
     */
    override val buildVersionName: String
        get() = "309"

    override val appVersionName: String
        get() = "6.4.2"

    override var countryCode: String
        get() = ""
        set(locationCookie) {}

    /**
     * Returns an empty string for every key, never null.
     */
    override fun getTranslation(key: String): String? {
        return ""
    }

    override val optimizelyExperimentsAnalyticsValue: String
        get() = "Not Applicable"

    override val outBrainWidgetId: String
        get() = OUTBRAIN_ID_COMPLIANT

    override val outBrainNonCompliantWidgetId: String
        get() = OUTBRAIN_ID_NONCOMPLIANT

    override fun getAdaptiveWebPageURL(
        context: Context,
        url: String
    ): String {
        // Values fill any %@/%u tokens in the map's iteration order, which HashMap does not
        // define. The order of the appended parameters in the URL is not fixed either.
        val appendedQueryParameters = HashMap<String, String>()
        appendedQueryParameters["partial"] = "article"
        appendedQueryParameters["platform"] = "android"
        appendedQueryParameters["device"] = "mobile"
        appendedQueryParameters["useEPlus"] = PARAM_TRUE
        // A null result means token formatting failed; the caller then gets the original URL back
        // unchanged.
        return appendQueryParamsToUrl(
            url,
            appendedQueryParameters
        ) ?: url
    }

    override fun appendEditionHostIfNotExist(url: String): String {
        return url
    }

    override fun appendAdBlock(url: String): String {
        // append _adblock to article url
        val appendedQueryParameters = HashMap<String, String>()
        // For example, "a?b=1" becomes "a?b=1&_adblock=true", while "a?_adblock=false" is returned
        // as it was.
        appendedQueryParameters[PARAM_ADBLOCK] = PARAM_TRUE
        return appendQueryParamsToUrl(
            url,
            appendedQueryParameters
        ) ?: url
    }

    // Fills %@ / %u tokens with the parameter values, then adds each parameter the URL doesn't already have
    private fun appendQueryParamsToUrl(
        urlString: String?,
        appendedQueryParameters: Map<String, String>
    ): String? {
        var rawUrl = urlString
        // A null or empty URL is returned as given, with no parameters added.
        if (rawUrl != null && !TextUtils.isEmpty(rawUrl)) {
            // matches() needs the whole string to fit. Because '.' does not cross line breaks, a
            // token on a later line of a multi-line string is missed.
            if (Regex(".*%[@u].*").matches(rawUrl)) {
                // If formatting fails, the whole call returns null rather than a partly built URL.
                rawUrl = formatRawURL(rawUrl, *appendedQueryParameters.values.toTypedArray()) ?: return null
            }
            val rawUri = Uri.parse(rawUrl)
            var rawUriBuilder = rawUri.buildUpon()
            for ((key, value) in appendedQueryParameters) {
                // The check runs on the formatted URL. Keys already present keep their values, and
                // only missing keys are appended.
                if (rawUri.getQueryParameter(key) == null) {
                    rawUriBuilder = rawUriBuilder.appendQueryParameter(key, value)
                }
            }
            return rawUriBuilder.build().toString()
        }
        return rawUrl
    }

    // Replaces %@ and %u tokens with the given values; retries on the decoded URL if formatting fails
    private fun formatRawURL(rawURL: String, vararg tokenReplacements: String): String? {
        var url = rawURL
        // With no replacement values, the URL is returned with its tokens still in place.
        if (tokenReplacements.isNotEmpty()) {
            if (!TextUtils.isEmpty(url)) {
                // Both token kinds become %s, so String.format fills them by position. For
                // example, "a/%@/b/%u" with ["x","y"] gives "a/x/b/y". Extra values are ignored,
                // and too few values throw an IllegalFormatException.
                url = Regex("%u").replace(Regex("%@").replace(url, "%s"), "%s")
                try {
                    // Percent-encoded text such as "%2F" is read as a format specifier and throws,
                    // which sends control to the fallback below.
                    url = String.format(url, *tokenReplacements)
                } catch (e: IllegalFormatException) {
                    return try {
                        // Each %s is first escaped to %25s so that decoding turns it back into %s
                        // while the other percent-encoding is decoded. For example, "a%2Fb/%s"
                        // becomes "a/b/%s" and then "a/b/x". URLDecoder also turns '+' into a
                        // space. Any failure here gives null.
                        String.format(URLDecoder.decode(url.replace("%s", "%25s"), "UTF-8"), *tokenReplacements)
                    } catch (e1: Exception) {
                        null
                    }
                }
            }
        }
        return url
    }

    /**
     * Returns the URL unchanged; both ids are ignored.
     */
    override fun appendOutBrainIds(
        rawURL: String,
        compliantOutbrainId: String,
        nonCompliantOutbrainId: String
    ): String {
        return rawURL
    }

    override fun sendErrorEventBus(ebNetworkError: EBNetworkError) {}

    override fun trackSingleEvent(event: String) {}
    override fun startArticleSession(
        id: String,
        articleCompositeList: ArrayList<ArticleData>,
        articlePosition: Int,
        featurePhoneExperience: Boolean, firstArticle: Boolean,
        isFromCollectionNews: Boolean,
        isFeaturePhoneExperience: Boolean, isFirstArticle: Boolean, navMethod: String?,
        favoritesCarouselArticlePosition: Int,
        currentArticlePosition: Int, previousArticle: Boolean,
        isSingleItem: Boolean, isFromFav: Boolean,
        phoneExperience: Boolean,
        isFromBackround: Boolean,
        articleSummaryValues: ArrayList<Pair<String, String>>
    ) {
    }

    override fun reportAnalyticsPageData(
        context: Context,
        content: ArticleData,
        isFromDeeplink: Boolean,
        isFromBackround: Boolean,
        isAlert: Boolean
    ) {
    }

    override fun reportArticleSummary(currentArticleId: String) {}

    override fun stopArticleSession(id: String) {}
    /**
     * Each preload property reads and writes one of the private flags declared at the end of the
     * class.
     */
    override var isNewsPreloadWebPageEnable: Boolean
        get() = isEnabledNewsPreload
        set(enable) {
            isEnabledNewsPreload = enable
        }

    override var isGamePreloadWebPageEnable: Boolean
        get() = isEnabledGamePreload
        set(enable) {
            isEnabledGamePreload = enable
        }

    override var isCricketGamePreloadEnable: Boolean
        get() = isEnabledCricketGamePreload
        set(enable) {
            isEnabledCricketGamePreload = enable
        }

    /**
     * Sets all three flags to the same value. setDefaultPreloads below resets them all to false,
     * which matches their initial values.
     */
    override fun enablePreloads(enable: Boolean) {
        isEnabledNewsPreload = enable
        isEnabledGamePreload = enable
        isEnabledCricketGamePreload = enable
    }

    override fun setDefaultPreloads() {
        isEnabledNewsPreload = false
        isEnabledGamePreload = false
        isEnabledCricketGamePreload = false
    }

    override fun openLinkInEspnBrowser(
        context: Context,
        url: String
    ) {}

    override fun loadMiniBrowserWithURLAndAd(
        context: Context,
        url: String,
        adKey: String?
    ) {

        // A context that is not a MainActivity makes this call do nothing.
        val mainActivity = context as? MainActivity?

        mainActivity?.run {

            when {
                // Player profile URLs are turned into a player card message. Any other URL opens a
                // new web view, and nothing happens if webAppInterface is null.
                url.contains("/player/_/id/") -> {
                    // Takes the text between the first "id/" and the last "/"; e.g.
                    // ".../player/_/id/1234/name" gives "1234". A URL ending right after the id
                    // with no trailing slash takes the rest of the URL.
                    val playerId = url.substring(
                        url.indexOf("id/") + 3,
                        url.lastIndexOf("/").takeIf { it >= url.indexOf("id/") + 3 } ?: url.length
                    )
                    // A blank id, for example from ".../id//", sends nothing.
                    if (!playerId.isBlank()) {
                        publishLoadPlayerCard(mainActivity, playerId)
                    }
                }
                else -> webAppInterface?.openNewWebView(url)
            }
        }

    }

    override fun loadVideo(
        params: ObjectNode,
        mArticleId: String,
        activity: Activity,
        mWebArticleCallbacks: WebArticleCallbacks
    ) {
        // A message is sent only for a MainActivity with a non-null webAppInterface and params
        // holding video.id; otherwise the call does nothing.
        if (activity is MainActivity) {
            if (params.get(VIDEO) != null) {
                if (params.get(VIDEO).has(ID)) {
                    activity.webAppInterface?.let {
                        val jsonVideoObject = JSONObject()
                        val jsonVideoIdArray = JSONArray()
                        // The single video id is wrapped in a one-element "videos" array.
                        jsonVideoIdArray.put(params.get(VIDEO).get(ID).asText())
                        jsonVideoObject.put("videos", jsonVideoIdArray)
                        // A missing tracking or sportName gives null. org.json's put with a null
                        // value leaves "screen" out of the message.
                        val sportName: String? =
                            params.get("tracking")?.get("sportName")?.asText()?.uppercase(
                                Locale.getDefault()
                            )
                        jsonVideoObject.put("screen", sportName)
                        jsonVideoObject.put("playLocation", "Article Viewer")
                        it.processVideo(jsonVideoObject.toString())
                    }
                }
            }
        }
    }

    /**
     * A new, empty, non-showing message is built on each read.
     */
    override val snackMessage: SnackMessage
        get() = SnackMessage(false, "", -1, -1)

    override val sharedCompleteListener: ShareTrackListener
        get() = ShareCompleteReceiver

    override fun handleDeeplink(
        activity: Activity?,
        extras: Bundle
    ) {

        // A missing URL becomes "", which matches no branch, so nothing happens.
        val articleUrl: String = extras.getString("extra_article_url") ?: ""

        activity?.run {
            // Only x-callback-url links are handled. showPaywall is tested first, so a URL
            // containing both actions opens the paywall.
            if (articleUrl.contains("x-callback-url")) {
                if (articleUrl.contains("showPaywall")) {
                    // These keys are written into the caller's own Bundle, which is then passed to
                    // the paywall with request code 138.
                    extras.putString("extra_nav_method", "Story-Expand")
                    extras.putString("extra_previous_page", "Article")
                    PaywallActivity.startActivityWithResult(
                        this,
                        null,
                        138,
                        false,
                        extras
                    )
                } else if (articleUrl.contains("showSignIn")) {
                    // The pending action is set before signIn() is called. When it runs, it
                    // rechecks login only if the activity is a MainActivity.
                    EspnOnboarding.getInstance().setPendingAction(
                        null,
                        object : OnboardingPendingListener {
                            override fun performPendingTask(args: Bundle?) {
                                if (this@run is MainActivity) {
                                    this@run.checkLoginStatus()
                                }
                            }
                        })

                    EspnUserManager.getInstance().signIn()
                }
            }
        }

    }

    /**
     * Requires a MainActivity and a non-blank id; any other input is dropped without notice.
     */
    override fun loadPlayerCard(activity: Activity?, playerId: String?) {
        if (activity != null && activity is MainActivity) {
            if (playerId != null && !playerId.isBlank()) {
                activity.run {
                    publishLoadPlayerCard(activity, playerId)
                }
            }
        }

    }

    private fun publishLoadPlayerCard(activity: MainActivity, playerId: String) {
        activity.run {
            // If the interface's handler is null, nothing is posted. The web view lookup and the
            // cast run inside the posted task, and the cast needs R.id.webview to be a
            // MainWebView.
            webAppInterface.handler?.post {
                JavaScriptUtil.publishAppWrapMessage(
                    "loadPlayerCard",
                    "{playerId:${playerIdLiteral(playerId)}}",
                    findViewById<View>(R.id.webview) as MainWebView
                )
            }
        }
    }

    // Numeric ids are passed as number literals; anything else is passed as a quoted string literal
    private fun playerIdLiteral(playerId: String): String {
        // Only non-empty, all-ASCII-digit ids stay bare. "1234" stays 1234, while "12a" and "" are
        // quoted by JSONObject.quote.
        return if (playerId.isNotEmpty() && playerId.all { it in '0'..'9' }) {
            playerId
        } else {
            JSONObject.quote(playerId)
        }
    }

    override fun startBrowserActivityWithAnimation(
        context: Context,
        browserIntent: Intent
    ) {
        NavigationUtil.startBrowserActivityWithAnimation(context, browserIntent)
    }

    override fun setInsiderMigrationCookie(mUrl: String, context: Context) {
        CookieUtils.setInsiderMigrationCookie(mUrl, context)
    }

    override fun trackArticleExternalLinkClicked(
        id: String,
        name: String,
        url: String
    ) {
    }

    override val linkLanguageListener: EspnSimpleLinkLanguage.EspnLinkLanguageListener
        get() = EspnArticleLinkLanguage(null)

    /**
     * All three flags start false, the same state that setDefaultPreloads restores.
     */
    private var isEnabledNewsPreload = false
    private var isEnabledGamePreload = false
    private var isEnabledCricketGamePreload = false
    override var
            preloadSettings = 0
}
