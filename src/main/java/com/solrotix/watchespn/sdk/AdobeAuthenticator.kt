/*
 * Drives TV-provider sign-in, entitlement checks and logout through the AccessEnabler library, and
 * reports the results to the app's callback interfaces. Each public method stores the caller's
 * callback in its own slot, starts an AccessEnabler request and returns. The inner
 * AccessEnablerDelegate receives the library's answers, finds the waiting slot, invokes it and
 * clears it. Login runs inside a caller-supplied WebView: the delegate loads a provider picker
 * page, and the web client catches espnapi and adobepass links to select a provider and request
 * the token. Provider metadata and details are then fetched and stored in shared preferences.
 * configure must succeed first, or most other methods throw IllegalStateException.
 */
package com.solrotix.watchespn.sdk

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.adobe.adobepass.accessenabler.api.AccessEnabler
import com.adobe.adobepass.accessenabler.api.IAccessEnablerDelegate
import com.adobe.adobepass.accessenabler.api.callback.model.AdvancedStatus
import com.adobe.adobepass.accessenabler.models.Event
import com.adobe.adobepass.accessenabler.models.MetadataKey
import com.adobe.adobepass.accessenabler.models.MetadataStatus
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.solrotix.watchespn.sdk.LogUtils.LOGD
import com.solrotix.watchespn.sdk.LogUtils.LOGE
import com.solrotix.watchespn.sdk.LogUtils.LOGW
import com.solrotix.watchespn.sdk.LogUtils.makeLogTag
import com.solrotix.watchespn.sdk.ProvidorResponse.Row

import java.util.Arrays
import java.util.Deque
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Authenticator backed by AccessEnabler. The constructor reads the config response, creates the
 * AccessEnabler instance, builds the base picker URL and sets up a hidden WebView used only for
 * logout. It throws IllegalStateException when no config response is set, and
 * AdobeAuthenticatorException when the library instance cannot be created. A constructed object is
 * not usable yet: configure must be called and answered with status 1 first.
 */
class AdobeAuthenticator @SuppressLint("SetJavaScriptEnabled") @Throws(AdobeAuthenticatorException::class)
constructor(private val watchespn: Watchespn) : Authenticator {

    /**
     * Environment URLs handed to setRequestor in configure; the constructor adds exactly one,
     * chosen by the staging flag.
     */
    private val adobeUrls = ArrayList<String>()
    private val accessEnabler: AccessEnabler
    private val providorFetcher: ProvidorFetcher
    private val userDataFetcher: UserDataFetcher
    /**
     * Settings.Secure.ANDROID_ID of the device, passed as the identifier in every onIpSuccess and
     * onOpenSuccess result.
     */
    private val deviceId: String
    private val clientEventTracker: ClientEventTracker
    private val sharedPreferences: SharedPreferences
    private val dataPrivacyComplianceProvider: DataPrivacyComplianceProvider

    /**
     * Pre-authorization state spread over several library replies: the resources collected so far,
     * how many replies have arrived and how many getPreAuthNetworks expects. All three go back to
     * empty and zero once the callback is answered or the request fails.
     */
    private var aggregatedResources = ArrayList<String>()
    private var receivedPreAuthResponses: Int = 0
    private var expectedPreAuthResponses: Int = 0
    /**
     * Provider reported by selectedProvider while a login or logged-in check waits for the package
     * ID metadata. setMetadataStatus consumes it and sets it back to null, and each new login or
     * loggedIn call starts with it cleared.
     */
    private var tempMvpd: Mvpd? = null
    /**
     * Set only from setRequestorComplete, so it reflects the last answer to configure;
     * assertConfigured reads it.
     */
    private val configured = AtomicBoolean()
    /**
     * Pending authorize calls in arrival order, keyed by the channel title taken from the
     * resource. setToken and tokenRequestFailed poll the head of the matching deque, so with two
     * requests on the same channel the first reply answers the first caller. Resources without a
     * recognizable title all share the key unknown.
     */
    private val authorizeMap: MutableMap<String, Deque<AuthorizeWrapper>> = ConcurrentHashMap()
    /**
     * Regular expression matched against the whole error description of a not-authorized failure;
     * on a match the failure reports an empty message instead of the description.
     */
    private val authErrorRegex: String
    private val networksList: String
    private val nlNetworksList: String?
    private val preAuthzEnabled: Boolean
    /**
     * WebView passed to the latest login; the delegate loads the picker page and provider pages
     * into it. Cleared when login fails to start.
     */
    private var webView: WebView? = null
    /**
     * Provider to pick automatically when the library asks for a provider dialog. login sets it to
     * a temp pass provider or null, the picker page sets it when the user chooses, and cancelLogin
     * clears it.
     */
    private var previousSelectedProvider: String? = null
    /**
     * Picker URL with the partner, platform and version parameters already added. Region and
     * language are appended each time the dialog is shown, because they are read from preferences
     * at that moment.
     */
    private val chooseProvidorHttpUrl: HttpUrl
    /**
     * Host of the picker URL; onPageFinished uses it to tell the picker page apart from provider
     * pages on other hosts.
     */
    private val chooseProvidorUrlHost: String
    private val requestorId: String
    private val affiliateLogoServiceUrl: String
    private val stitcherUrl: String
    /**
     * True after the last refreshIpAuthStatus succeeded, and false before any check and after a
     * failed one. authorize reads it for ISP requests, and tokenRequestFailed reads it as a
     * fallback when MVPD authorization fails.
     */
    @JvmField
    var isIpAuthenticated: Boolean = false

    override fun isConfigured(): Boolean = configured.get()

    /**
     * One slot per kind of pending request. Each public method overwrites its slot, so a second
     * call before the first is answered replaces the first callback. The delegate sets a slot back
     * to null after calling it, so the same callback is not answered twice.
     */
    private var authAffiliateIdCallback: AuthAffiliateIdCallback? = null
    private var authConfigureCallback: AuthConfigureCallback? = null
    private var authLoggedInCallback: AuthLoggedInCallback? = null
    private var authLoginCallback: AuthLoginCallback? = null
    private var authLogoutCallback: AuthLogoutCallback? = null
    private var authMetaDataCallback: AuthMetaDataCallback? = null
    private var authNTokenTTLCallback: AuthNTokenTTLCallback? = null
    private var authRefreshCallback: AuthRefreshCallback? = null
    private var authUserIdCallback: AuthUserIdCallback? = null
    private var inHomeAuthCallback: InHomeAuthCallback? = null
    private var preAuthCallback: PreAuthCallback? = null
    /**
     * Provider name from the last successful IP check, or an empty string after a failed one.
     */
    @JvmField
    var ipAuthProviderName: String? = null
    /**
     * Logo URL from the last successful IP check, or an empty string after a failed one.
     */
    @JvmField
    var ipAuthProviderLogoUrl: String? = null

    /**
     * Shared by every login WebView; it routes the special schemes back into this authenticator.
     */
    private val webViewClient = AccessEnablerWebViewClient()
    /**
     * Hidden WebView that loads the library's logout URLs; its client finishes logout when a link
     * with the adobepass scheme is reached.
     */
    private val logoutWebView: WebView
    /**
     * Bound to the main looper, so WebView loads requested from delegate callbacks run on the UI
     * thread, where Android requires WebView calls to happen.
     */
    private val handler: Handler

    init {
        // Every later field depends on the config response, so construction stops here without
        // one.
        val response = watchespn.configResponse()
                ?: throw IllegalStateException("Config Response Not Set")

        // Any failure while reading the config or creating the instance is logged and replaced by
        // AdobeAuthenticatorException, so callers see one exception type.
        accessEnabler = try {
            val adobeEnvironmentURL = getAdobeEnvironmentURL(response)
            val adobeSoftwareStatement = getAdobeSoftwareStatement(response)
            val instance = AccessEnabler.Factory.getInstance(watchespn.application(), adobeEnvironmentURL,
                    adobeSoftwareStatement, null)
            LOGD(TAG, "AdobeEnvironmentURL > $adobeEnvironmentURL")
            // The software statement is a credential, so only its presence is logged
            LOGD(TAG, "SoftwareStatement > " + if (adobeSoftwareStatement.isNullOrEmpty()) "missing" else "set")
            instance
        } catch (e: Exception) {
            LOGE(TAG, "Error Getting Access Enabler Instance", e)
            throw AdobeAuthenticatorException()
        }

        // The delegate is registered on the AccessEnabler class, not on the instance. login and
        // userId register a fresh one before calling the library; because the delegate is an inner
        // class, every instance reads the same fields of this authenticator.
        AccessEnabler.setDelegate(AccessEnablerDelegate())
        providorFetcher = watchespn.providorFetcher()
        userDataFetcher = watchespn.userDataFetcher()
        deviceId = Settings.Secure.getString(watchespn.application.contentResolver, Settings.Secure.ANDROID_ID)
        clientEventTracker = watchespn.clientEventTracker()
        // Mode 0 is Context.MODE_PRIVATE.
        sharedPreferences = watchespn.application().getSharedPreferences(SHARED_PREFS_AUTHENTICATOR, 0)
        // Construction fails with a NullPointerException if the compliance provider is absent.
        dataPrivacyComplianceProvider = watchespn.dataPrivacyComplianceProvider!!
        adobeUrls.add(getAdobeEnvironmentURL(response))

        val provider = response.provider
        authErrorRegex = provider.adobeAuthErrorRegex
        val watchapi = response.watchapi
        networksList = watchapi.networks
        nlNetworksList = watchapi.nlNetworks
        preAuthzEnabled = response.preauthzEnabled

        // Consent mode is added to the URL before the query parameters. If the result is null or
        // not an absolute http or https URL, toHttpUrlOrNull gives null, the non-null assertion
        // throws and construction fails.
        val chooseProviderUrl = dataPrivacyComplianceProvider.appendConsentModeToUrl(provider.chooseProviderUrl)
        val urlBuilder = chooseProviderUrl?.toHttpUrlOrNull()!!.newBuilder()
        urlBuilder.addQueryParameter(QUERY_PARAM_PARTNER, watchespn.configure().configPartner())
        urlBuilder.addQueryParameter(QUERY_PARAM_PLATFORM, watchespn.configure().configPlatform())
        urlBuilder.addQueryParameter(QUERY_PARAM_VERSION, appVersion)
        chooseProvidorHttpUrl = urlBuilder.build()
        chooseProvidorUrlHost = chooseProvidorHttpUrl.host

        requestorId = watchespn.application().getString(R.string.requestorId)
        affiliateLogoServiceUrl = response.provider.logoServiceUrl
        stitcherUrl = response.stitcherUrl

        // Logout pages run here with JavaScript allowed; the only thing taken from them is the
        // adobepass link caught by AccessEnablerLogoutWebViewClient.
        logoutWebView = WebView(watchespn.application())
        logoutWebView.webViewClient = AccessEnablerLogoutWebViewClient()
        val settings = logoutWebView.settings
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.setSupportZoom(true)

        handler = Handler(Looper.getMainLooper())
    }

    /**
     * Both helpers use the same staging flag to choose between the staging and production values
     * of the provider section, so the URL and the software statement always come from the same
     * environment.
     */
    private fun getAdobeEnvironmentURL(response: ConfigResponse): String {
        val provider = response.provider
        return if (watchespn.useAdobePassStagingConfiguration) {
            provider.stagingAdobeUrl
        } else {
            provider.adobeUrl
        }
    }

    private fun getAdobeSoftwareStatement(response: ConfigResponse): String {
        val provider = response.provider
        return if (watchespn.useAdobePassStagingConfiguration) {
            provider.stagingSoftwareStatement
        } else {
            provider.softwareStatement
        }
    }

    /**
     * Version sent to the picker page with everything from the first hyphen removed: 4.2.1-beta
     * becomes 4.2.1, and 4.2.1 stays as it is. Reading it throws if appVersion is null.
     */
    private val appVersion: String
        get() = if (watchespn.appVersion!!.contains("-")) {
            watchespn.appVersion!!.substring(0, watchespn.appVersion!!.indexOf("-"))
        } else {
            watchespn.appVersion!!
        }

    /**
     * True only between storeProvidorData and the next clearProvidorData, because clear wipes the
     * whole preferences file.
     */
    private val isAffiliateAuthenticated: Boolean
        get() = sharedPreferences.getBoolean(PREF_KEY_AFFILIATE_FLAG, false)

    /**
     * A stored provider sign-in takes precedence over IP authentication; with neither, the session
     * counts as unauthenticated.
     */
    override fun authType(): SessionAffiliateAnalyticsCallback.AuthenticationType? = when {
        isAffiliateAuthenticated -> SessionAffiliateAnalyticsCallback.AuthenticationType.AUTHENTICATED
        isIpAuthenticated -> SessionAffiliateAnalyticsCallback.AuthenticationType.ISP
        else -> SessionAffiliateAnalyticsCallback.AuthenticationType.UNAUTHENTICATED
    }

    /**
     * Only starts configuration; configured and the callback result are set later in
     * setRequestorComplete. If setRequestor throws, the callback gets false at once and configured
     * keeps its previous value.
     */
    override fun configure(authConfigureCallback: AuthConfigureCallback) {
        LOGD(TAG, "Configure")
        this.authConfigureCallback = authConfigureCallback
        try {
            accessEnabler.setRequestor(requestorId, adobeUrls)
        } catch (e: Exception) {
            LOGE(TAG, "Error Setting Requestor", e)
            authConfigureCallback.onConfigureResult(false)
            this.authConfigureCallback = null
        }

    }

    /**
     * Plain login with no temp pass, so the picker page is shown.
     */
    override fun login(webView: WebView, authLoginCallback: AuthLoginCallback) =
        login(webView, authLoginCallback, false, false)

    /**
     * With useTempPass, the login goes through the config's temp pass provider (its secondary one when
     * isTempPassSecondary), which the provider dialog then selects without showing the picker.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun login(webView: WebView, authLoginCallback: AuthLoginCallback, useTempPass: Boolean, isTempPassSecondary: Boolean) {
        // Stores the WebView and callback, chooses the provider to select automatically, installs
        // the shared WebView client and settings, then asks AccessEnabler to authenticate. The
        // answer comes through displayProviderDialog or setAuthenticationStatus. If the temp pass
        // section is missing, previousSelectedProvider stays null and the picker is shown even
        // when useTempPass is true.
        LOGD(TAG, "Login")
        assertConfigured()
        this.webView = webView
        this.authLoginCallback = authLoginCallback
        val tempPass = watchespn.configResponse()?.adobetemppass
        previousSelectedProvider = if (useTempPass) {
            if (isTempPassSecondary) tempPass?.mvpdIdSecondary else tempPass?.mvpdIdPrimary
        } else {
            null
        }
        // Drops any provider left over from an earlier unfinished flow, so the package ID step
        // only uses a provider reported for this login.
        tempMvpd = null
        webView.webViewClient = webViewClient
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        // DOM storage and mixed content are allowed for the picker and provider pages that load
        // into this same WebView.
        settings.domStorageEnabled = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.setSupportZoom(true)
        AccessEnabler.setDelegate(AccessEnablerDelegate())
        try {
            accessEnabler.getAuthentication()
        } catch (e: Exception) {
            LOGE(TAG, "Error Logging In", e)
            // A failed start ends the login at once with an empty AffiliateData and the exception
            // text. All login state is dropped, so a later delegate call does not reach this
            // callback.
            authLoginCallback.onLoginComplete(false, false, AffiliateData(), e.toString())
            this.webView = null
            tempMvpd = null
            this.authLoginCallback = null
        }

    }

    /** Whether the provider is one of the config's two temp pass providers. */
    fun providedMVPDIsTempPass(mvpdId: String): Boolean {
        // Returns false when no config response or temp pass section is available.
        val tempPass = watchespn.configResponse()?.adobetemppass ?: return false
        return mvpdId == tempPass.mvpdIdPrimary || mvpdId == tempPass.mvpdIdSecondary
    }

    /**
     * Checks the stored session. The answer comes through setAuthenticationStatus; on code 1 it
     * continues through getSelectedProvider, selectedProvider and the package ID metadata before
     * onLoggedIn is called.
     */
    override fun loggedIn(authLoggedInCallback: AuthLoggedInCallback) {
        LOGD(TAG, "Logged In")
        assertConfigured()
        this.authLoggedInCallback = authLoggedInCallback
        tempMvpd = null
        try {
            accessEnabler.checkAuthentication()
        } catch (e: Exception) {
            LOGE(TAG, "Error Checking Logged In", e)
            // A failure is reported as not logged in, with an empty message.
            authLoggedInCallback.onNotLoggedIn("")
            tempMvpd = null
            this.authLoggedInCallback = null
        }

    }

    /**
     * Does not require configure. The shared IP fields are updated before the optional callback
     * runs, so the callback can already read them.
     */
    override fun refreshIpAuthStatus(callback: IpAuthCallback?) {
        userDataFetcher.fetchIpAuth(object : IpAuthCallback {
            override fun onFailure() {
                LOGD(TAG, "IP Auth Failed")
                isIpAuthenticated = false
                ipAuthProviderName = ""
                ipAuthProviderLogoUrl = ""
                callback?.onFailure()
            }

            override fun onSuccess(name: String?, logoUrl: String?) {
                LOGD(TAG, "IP Auth Data Received")
                isIpAuthenticated = true
                ipAuthProviderName = name
                ipAuthProviderLogoUrl = logoUrl
                callback?.onSuccess(name, logoUrl)
            }
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun logout(authLogoutCallback: AuthLogoutCallback) {
        LOGD(TAG, "Logout")
        assertConfigured()
        this.authLogoutCallback = authLogoutCallback
        // Stored provider data is wiped before the library call, so it is gone even if logout then
        // fails.
        clearProvidorData()
        try {
            // Completion arrives either from setAuthenticationStatus, which finishes logout
            // whatever the status, or from the logout WebView reaching an adobepass link.
            // Whichever runs first calls the callback and clears the slot, so the other finds
            // nothing to call.
            accessEnabler.logout()
        } catch (e: Exception) {
            LOGE(TAG, "Error Logging Out", e)
            authLogoutCallback.onError()
            this.authLogoutCallback = null
        }

    }

    /**
     * Same check as loggedIn, but with its own slot. Code 1 refreshes the stored provider data
     * through selectedProvider; any other code completes without touching stored data.
     */
    override fun refreshLoginStatus(authRefreshCallback: AuthRefreshCallback) {
        LOGD(TAG, "Refresh Login Status")
        assertConfigured()
        this.authRefreshCallback = authRefreshCallback
        try {
            accessEnabler.checkAuthentication()
        } catch (e: Exception) {
            LOGE(TAG, "Error Refreshing Login Status", e)
            authRefreshCallback.onError()
            this.authRefreshCallback = null
        }

    }

    override fun refreshToken(callback: TokenRefreshCallback) {
        // Always fails; this authenticator only works through AccessEnabler tokens.
        callback.onError(IllegalStateException("MVPD auth not supported"))
    }

    override fun cancelLogin(authLoginCallback: AuthLoginCallback) {
        LOGD(TAG, "Cancel Login")
        assertConfigured()
        // The callback passed here replaces the pending login callback, so only this one hears
        // about a failed cancel.
        this.authLoginCallback = authLoginCallback
        previousSelectedProvider = null
        try {
            // Null drops any selection. Because previousSelectedProvider is already null,
            // setAuthenticationStatus will not restart authentication if the library answers
            // provider-not-selected.
            accessEnabler.setSelectedProvider(null)
        } catch (e: Exception) {
            LOGE(TAG, "Error Canceling Login", e)
            this.authLoginCallback!!.onLoginComplete(false, false, AffiliateData(), e.toString())
            this.authLoginCallback = null
        }

        // Removes any posted picker or page load that has not run yet, so the WebView does not
        // load anything after the cancel.
        handler.removeCallbacksAndMessages(null)
        // Cancelling also forgets any provider data stored by an earlier login.
        clearProvidorData()
    }

    /**
     * Answered in selectedProvider with the provider ID when the check finds a session, or with
     * onError from setAuthenticationStatus otherwise.
     */
    override fun affiliateId(authAffiliateIdCallback: AuthAffiliateIdCallback) {
        LOGD(TAG, "Affiliate ID")
        assertConfigured()
        this.authAffiliateIdCallback = authAffiliateIdCallback
        try {
            accessEnabler.checkAuthentication()
        } catch (e: Exception) {
            LOGE(TAG, "Error Checking Authentication", e)
            authAffiliateIdCallback.onError()
            this.authAffiliateIdCallback = null
        }

    }

    /**
     * Reads what storeProvidorData saved; returns an empty string when nothing is stored.
     */
    override fun affiliateId(): String? {
        assertConfigured()

        return sharedPreferences.getString(PREF_KEY_AFFILIATE_TRACKING_ID, "")
    }

    /**
     * Unlike affiliateId and affiliateName, this getter does not check configured.
     */
    override fun affiliateAbbreviation(): String? {
        return sharedPreferences.getString(PREF_KEY_AFFILIATE_ABBREVIATION, "")
    }

    override fun affiliateName(): String? {
        assertConfigured()

        return sharedPreferences.getString(PREF_KEY_AFFILIATE_NAME, "")
    }

    /**
     * MVPD, or a null type, asks AccessEnabler for a token. ISP succeeds at once only if the last
     * IP check passed. OPEN always succeeds with the device ID. Type matching ignores case; any
     * other type matches no branch, and the callback is not called.
     */
    override fun authorize(airing: Airing, type: String?, callback: AuthAuthorizeCallback) {
        LOGD(TAG, "Authorize")

        assertConfigured()

        if (type != null) {
            when {
                "MVPD".equals(type, ignoreCase = true) -> authorizeMvpd(airing, callback)
                "ISP".equals(type, ignoreCase = true) -> if (isIpAuthenticated) {
                    callback.onIpSuccess(deviceId, airing.adobeRSS)
                } else {
                    callback.onFailure("IP Auth Failed")
                }
                "OPEN".equals(type, ignoreCase = true) -> callback.onOpenSuccess(deviceId, airing.adobeRSS)
            }
        } else {
            authorizeMvpd(airing, callback)
        }
    }

    private fun assertConfigured() {
        if (!configured.get()) {
            throw IllegalStateException("Adobe Authenticator Not Configured")
        }
    }

    /**
     * Empties the whole authenticator preferences file, not only the affiliate keys, and resets
     * the shared package_id preference that setMetadataStatus fills.
     */
    @SuppressLint("CommitPrefEdits")
    fun clearProvidorData() {
        assertConfigured()

        sharedPreferences.edit().clear().apply()

        watchespn.configurationUtils.updatePreference("package_id", "")
    }

    /**
     * Marks the session as affiliate-authenticated and saves the name, tracking ID and
     * abbreviation. apply writes to disk asynchronously, while the in-memory values are visible at
     * once.
     */
    @SuppressLint("CommitPrefEdits")
    fun storeProvidorData(providor: Row.Providor) {
        assertConfigured()

        sharedPreferences.edit()
                .putBoolean(PREF_KEY_AFFILIATE_FLAG, true)
                .putString(PREF_KEY_AFFILIATE_NAME, providor.name)
                .putString(PREF_KEY_AFFILIATE_TRACKING_ID, providor.analyticsId)
                .putString(PREF_KEY_AFFILIATE_ABBREVIATION, providor.adobeId)
                .apply()
    }

    /**
     * Uses the provider's own logo URL when it has one. Otherwise it builds one from the logo
     * service: MVPD ID abc gives logoServiceUrl followed by abc.png.
     */
    fun providorLogoUrl(mvpd: Mvpd, providor: Row.Providor): String {
        assertConfigured()

        val providorLogoUrl = providor.logoUrl()

        return if (TextUtils.isEmpty(providorLogoUrl)) {
            affiliateLogoServiceUrl + mvpd.id + ".png"
        } else {
            providorLogoUrl
        }
    }

    /**
     * The two flags choose one of the four provider logo fields. If that field is empty or already
     * ends in .png, it is returned unchanged. Otherwise its value is not used, and a stitcher URL
     * is built from partner, platform and MVPD ID. Example: isPositive false and isColor true with
     * a non-png value gives
     * stitcherUrl/watch/clients/partner-platform/providers/ID.png?width=500&imageType=COLOR_NEGATIVE.
     */
    fun providorBgLogoUrl(mvpd: Mvpd, providor: Row.Providor,
                          isPositive: Boolean, isColor: Boolean): String {
        assertConfigured()

        val providorLogoUrl: String
        if (isPositive && isColor) {
            providorLogoUrl = providor.logoPositiveColorBackground()
        } else if (isPositive) {
            providorLogoUrl = providor.logoPositiveBlackWhiteBackground()
        } else if (isColor) {
            providorLogoUrl = providor.logoNegativeColorBackground()
        } else {
            providorLogoUrl = providor.logoNegativeBlackWhiteBackground()
        }

        return if (!TextUtils.isEmpty(providorLogoUrl) && !providorLogoUrl.endsWith(".png")) {
            ("$stitcherUrl/watch/clients/"
                    + watchespn.configure().logoServicePartner()
                    + "-"
                    + watchespn.configure().configPlatform()
                    + "/providers/"
                    + mvpd.id
                    + ".png"
                    + "?width=500&imageType="
                    + (if (isColor) "COLOR" else "BW")
                    + "_"
                    + (if (isPositive) "POSITIVE" else "NEGATIVE"))
        } else {
            providorLogoUrl
        }
    }

    /**
     * The request is queued before the library call, so a reply that arrives while
     * checkAuthorization is still running finds it already waiting.
     */
    private fun authorizeMvpd(airing: Airing, callback: AuthAuthorizeCallback) {
        val resourceId = airing.adobeRSS
        val mappingKey = getAuthorizeMappingKeyFromResource(resourceId)

        var authorizeWrappers = authorizeMap[mappingKey]
        // Creates the per-channel deque on first use of a key.
        if (authorizeWrappers == null) {
            authorizeWrappers = ConcurrentLinkedDeque()
            authorizeMap[mappingKey] = authorizeWrappers
        }

        authorizeWrappers!!.add(AuthorizeWrapper(airing, callback))

        LOGD(TAG, "Authorize: Resource ID: " + airing.adobeRSS)

        try {
            accessEnabler.checkAuthorization(resourceId)
        } catch (e: Exception) {
            LOGE(TAG, "Error Checking Authorization", e)
            // After a failed call, the request just added is taken off the tail and the caller
            // gets a failure right away.
            authorizeWrappers.pollLast()
            callback.onFailure("Error checking for authorization")
        }

    }

    /**
     * Asks for the user metadata named by UPSTREAM_USER_ID_METADATA under key 3. setMetadataStatus
     * matches the reply by that name and passes the result as a string, or an empty string when it
     * is null.
     */
    override fun userId(authUserIdCallback: AuthUserIdCallback) {
        LOGD(TAG, "User ID")
        AccessEnabler.setDelegate(AccessEnablerDelegate())
        assertConfigured()
        this.authUserIdCallback = authUserIdCallback

        val key = MetadataKey(3)
        key.addArgument(android.util.Pair.create("user_metadata_name", UPSTREAM_USER_ID_METADATA))

        try {
            accessEnabler.getMetadata(key)
        } catch (e: Exception) {
            LOGE(TAG, "Error Getting User ID Metadata", e)
            authUserIdCallback.onError()
            this.authUserIdCallback = null
        }

    }

    /**
     * Asks for metadata key 1 for the airing's resource; setMetadataStatus hands its simple result
     * to setAuthTokenTTL. This method does not check configured.
     */
    override fun getAuthorizationMetaData(authMetaDataCallback: AuthMetaDataCallback, airing: Airing) {
        this.authMetaDataCallback = authMetaDataCallback

        val key = MetadataKey(1)
        key.addArgument(android.util.Pair.create("resource_id", airing.adobeRSS))

        try {
            accessEnabler.getMetadata(key)
        } catch (e: Exception) {
            LOGE(TAG, "Error Getting Authorization Metadata", e)
            authMetaDataCallback.onError()
            this.authMetaDataCallback = null
        }

    }

    /**
     * Key 0 is sent without arguments; setMetadataStatus passes its simple result to
     * onAuthNTokenResult.
     */
    override fun authenticationTokenTTL(authNTokenTTLCallback: AuthNTokenTTLCallback) {
        LOGD(TAG, "AuthN Token TTL")
        assertConfigured()
        this.authNTokenTTLCallback = authNTokenTTLCallback
        val key = MetadataKey(0)

        try {
            accessEnabler.getMetadata(key)
        } catch (e: Exception) {
            LOGE(TAG, "Error Getting AuthN Token TTL")
            authNTokenTTLCallback.onError()
            this.authNTokenTTLCallback = null
        }

    }

    /**
     * The reply's user metadata is read as text and parsed with toBoolean, so only a
     * case-insensitive true counts; null or any other text gives false.
     */
    override fun isInHomeAuthenticated(inHomeAuthCallback: InHomeAuthCallback) {
        LOGD(TAG, "Is In-Home Authenticated")
        assertConfigured()
        this.inHomeAuthCallback = inHomeAuthCallback

        val key = MetadataKey(3)
        key.addArgument(android.util.Pair.create("user_metadata_name", HBA_STATUS_METADATA))

        try {
            accessEnabler.getMetadata(key)
        } catch (e: Exception) {
            LOGE(TAG, "Error Getting In Home Metadata", e)
            inHomeAuthCallback.onError()
            this.inHomeAuthCallback = null
        }

    }

    /**
     * Always null for this authenticator.
     */
    override fun productSubscriptions(): String? {
        return null

    }

    /**
     * With pre-authorization enabled, the configured networks go to the library in batches of five
     * and the replies are merged in preauthorizedResources. Otherwise the answer comes at once
     * from config: the nl-nl edition gets its own list when one is configured, and every other
     * case gets the networks list plus ESPN_FREE_CHANNEL.
     */
    override fun getPreAuthNetworks(preAuthCallback: PreAuthCallback) {
        LOGD(TAG, "getPreAuthZNetworks")

        assertConfigured()

        if (preAuthzEnabled) {
            try {
                this.preAuthCallback = preAuthCallback
                // Splitting on commas and dropping trailing empty items turns a,b, into a and b;
                // an empty string becomes an empty list.
                val networks = ArrayList(Arrays.asList<String>(*networksList.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()))
                // One reply is expected per batch: 7 networks give ceil(7 / 5.0) = 2, sent as five
                // and then two.
                expectedPreAuthResponses = Math.ceil(networks.size / 5.0).toInt()

                val currentRequest = ArrayList<String>()
                while (!networks.isEmpty()) {
                    currentRequest.add(networks.removeAt(0))
                    if (currentRequest.size == 5) {
                        accessEnabler.checkPreauthorizedResources(currentRequest)
                        currentRequest.clear()
                    }
                }
                // Sends the last partial batch; when the count is an exact multiple of five it is
                // empty and skipped.
                if (!currentRequest.isEmpty()) {
                    accessEnabler.checkPreauthorizedResources(currentRequest)
                }
            } catch (e: Exception) {
                LOGE(TAG, "Error Getting Pre Auth Networks", e)
                preAuthCallback.onError()
                this.preAuthCallback = null
                receivedPreAuthResponses = 0
                expectedPreAuthResponses = 0
                aggregatedResources.clear()
            }

        } else {
            val edition = watchespn.edition
            if (edition != null &&
                    edition.equals("nl-nl", ignoreCase = true) &&
                    nlNetworksList != null) {
                // The nl-nl list is returned without ESPN_FREE_CHANNEL.
                preAuthCallback.onResponse(ArrayList(Arrays.asList<String>(*nlNetworksList.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())))
            } else {
                val list = ArrayList(Arrays.asList<String>(*networksList.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()))
                list.add(ESPN_FREE_CHANNEL)
                preAuthCallback.onResponse(list)
            }
        }
    }

    /**
     * Receives every AccessEnabler reply and routes it to whichever callback slots are waiting. It
     * holds no state of its own, so replacing it with a new instance keeps all pending requests.
     */
    inner class AccessEnablerDelegate : IAccessEnablerDelegate {
        /**
         * When a provider is already known, from a temp pass or an earlier choice on the picker
         * page, it is selected straight away and the picker is skipped. Otherwise the picker URL
         * is loaded into the login WebView on the main thread; with no WebView the request is only
         * logged.
         */
        override fun displayProviderDialog(mvpds: ArrayList<Mvpd>) {
            LOGD(TAG, "displayProviderDialog")

            if (previousSelectedProvider != null) {
                LOGD(TAG, "displayProviderDialog: Auto Selecting Previously Selected Provider")
                if (authLoginCallback != null) {
                    // Tells the login caller which provider is used and tracks the authenticating
                    // event, but only when a login is waiting.
                    authLoginCallback!!.onSelectedProvider(previousSelectedProvider)

                    clientEventTracker.trackAuthenticatingEvent()
                }

                accessEnabler.setSelectedProvider(previousSelectedProvider)
            } else if (webView != null) {
                LOGD(TAG, "displayProviderDialog: Found WebView")

                handler.post(object : Runnable {
                    override fun run() {
                        try {
                            val urlBuilder = chooseProvidorHttpUrl
                                    .newBuilder()

                            // Region and language come from saved preferences and are lowercased;
                            // a null value makes OkHttp add the parameter name without a value.
                            urlBuilder.addQueryParameter(QUERY_PARAM_REGION, watchespn
                                    .configurationUtils
                                    .retrievePreference("edition_region")
                                    ?.lowercase())

                            urlBuilder.addQueryParameter(QUERY_PARAM_LANGUAGE, watchespn
                                    .configurationUtils
                                    .retrievePreference("user_language")
                                    ?.lowercase())

                            val url = urlBuilder
                                    .build()
                                    .toString()

                            LOGD(TAG, "displayProviderDialog: Loading: " + url)

                            webView!!.loadUrl(url)
                        } catch (e: Exception) {
                            LOGE(TAG, "displayProviderDialog: Exception Loading", e)
                        }

                    }
                })
            } else {
                LOGW(TAG, "displayProviderDialog: Did Not Find WebView")
            }
        }

        /**
         * Every waiting slot is checked in turn, so one status can answer several pending calls.
         * Code 1 asks for the selected provider, and the flow continues in selectedProvider. Any
         * other code finishes the loggedIn, refresh, login and affiliate ID requests. Logout
         * completes whatever the code.
         */
        override fun setAuthenticationStatus(code: Int, message: String?) {
            LOGD(TAG, "setAuthenticationStatus: [" + code + " - " + message + "]")
            if (authLoggedInCallback != null) {
                if (code == 1) {
                    accessEnabler.getSelectedProvider()
                } else {
                    authLoggedInCallback!!.onNotLoggedIn(message)
                    authLoggedInCallback = null
                }
            }
            if (authRefreshCallback != null) {
                if (code == 1) {
                    accessEnabler.getSelectedProvider()
                } else {
                    authRefreshCallback!!.onComplete()
                    authRefreshCallback = null
                }
            }
            if (authLoginCallback != null) {
                if (code == 1) {
                    accessEnabler.getSelectedProvider()
                } else if (code == 0 && TextUtils.equals(PROVIDER_NOT_SELECTED_ERROR, message) && previousSelectedProvider != null) {
                    LOGD(TAG, "setAuthenticationStatus: Found Previously Selected Provider")
                    try {
                        accessEnabler.getAuthentication()
                    } catch (e: Exception) {
                        LOGE(TAG, "setAuthenticationStatus: Error Logging In", e)
                        authLoginCallback!!.onLoginComplete(false, false, AffiliateData(), e.toString())
                        webView = null
                        authLoginCallback = null
                    }

                } else {
                    // The second argument tells the caller whether the failure was
                    // provider-not-selected.
                    authLoginCallback!!.onLoginComplete(false,
                            TextUtils.equals(PROVIDER_NOT_SELECTED_ERROR, message),
                            AffiliateData(),
                            message)
                    authLoginCallback = null
                }
            }
            if (authAffiliateIdCallback != null) {
                if (code == 1) {
                    accessEnabler.getSelectedProvider()
                } else {
                    authAffiliateIdCallback!!.onError()
                    authAffiliateIdCallback = null
                }
            }
            if (authLogoutCallback != null) {
                authLogoutCallback!!.onLogoutComplete()
                authLogoutCallback = null
            }
        }

        /**
         * Replies are matched by key number and, for key 3, by the metadata name in the arguments.
         * A package ID reply finishes a pending loggedIn or login: it saves the package ID
         * preference, then fetches the provider details for tempMvpd.
         */
        override fun setMetadataStatus(metaKey: MetadataKey, status: MetadataStatus) {
            LOGD(TAG, "setMetadataStatus")
            if (metaKey.key == 3) {
                if (metaKey.argumentsAsString!!.contains(UPSTREAM_USER_ID_METADATA)) {
                    if (authUserIdCallback != null) {
                        val userId = if (status.userMetadataResult != null)
                            status.userMetadataResult.toString()
                        else
                            ""
                        LOGD(TAG, "setMetadataStatus: User ID: $userId")
                        authUserIdCallback!!.onUserId(userId)
                        authUserIdCallback = null
                    }
                }

                // The name checks are substring checks on the joined arguments, so a reply is
                // handled only by the branches whose names it contains.
                if (metaKey.argumentsAsString!!.contains(HBA_STATUS_METADATA)) {
                    if (inHomeAuthCallback != null) {
                        if (status.userMetadataResult != null) {
                            val isInHomeAuthenticated = status.userMetadataResult
                                    .toString()
                                    .toBoolean()

                            LOGD(TAG, "setMetadataStatus: In-Home Auth: $isInHomeAuthenticated")
                            inHomeAuthCallback!!.inHomeAuthenticated(isInHomeAuthenticated)
                        } else {
                            inHomeAuthCallback!!.inHomeAuthenticated(false)
                        }
                        inHomeAuthCallback = null
                    }
                }

                // The package ID is saved even when no callback waits for it.
                if (metaKey.argumentsAsString!!.contains(PACKAGE_ID_METADATA)) {
                    LOGD(TAG, "Package ID Metadata Received")

                    val packageId = if (status.userMetadataResult != null)
                        status.userMetadataResult.toString()
                    else
                        ""

                    watchespn
                            .configurationUtils
                            .updatePreference("package_id", packageId)

                    LOGD(TAG, "setMetadataStatus: Package ID: $packageId")

                    if (authLoggedInCallback != null) {
                        LOGD(TAG, "Package ID Metadata Received: Found Auth Logged In Callback")

                        // selectedProvider sets tempMvpd just before it requests this metadata;
                        // without it there is no provider to report.
                        if (tempMvpd != null) {
                            LOGD(TAG, "Package ID Metadata Received: Found Auth Logged In Callback: Valid MVPD Set Previously")

                            val mvpd = tempMvpd!!
                            tempMvpd = null

                            providorFetcher.fetchProvidor(mvpd.id, object : OutcomeCallbackWith<Row.Providor> {
                                public override fun onSuccess(providor: Row.Providor) {
                                    LOGD(TAG, "selectedProvider: Providor Data Received")

                                    storeProvidorData(providor)

                                    // The slot is checked again because the fetch is asynchronous,
                                    // and the slot may have been answered or replaced in the
                                    // meantime.
                                    if (authLoggedInCallback != null) {
                                        authLoggedInCallback!!.onLoggedIn(AffiliateData(
                                                providorLogoUrl(mvpd, providor),
                                                providorBgLogoUrl(mvpd, providor, true, false),
                                                providorBgLogoUrl(mvpd, providor, true, true),
                                                providorBgLogoUrl(mvpd, providor, false, false),
                                                providorBgLogoUrl(mvpd, providor, false, true),
                                                providor.websiteUrl, providor.name, mvpd.id,
                                                providor.adobeId, packageId))
                                        authLoggedInCallback = null
                                    }
                                }

                                public override fun onFailure() {
                                    LOGE(TAG, "selectedProvider: Providor Data Failed")

                                    if (authLoggedInCallback != null) {
                                        // Without provider details, the caller still learns it is
                                        // logged in, with only the MVPD ID and package ID.
                                        authLoggedInCallback!!.onLoggedIn(AffiliateData(mvpd.id, packageId))
                                        authLoggedInCallback = null
                                    }
                                }
                            })
                        } else {
                            LOGE(TAG, "Package ID Metadata Received: Found Auth Logged In Callback: Valid MVPD NOT Set Previously")

                            // A logged-in check with no remembered provider is reported as not
                            // logged in.
                            authLoggedInCallback!!.onNotLoggedIn("")
                            authLoggedInCallback = null
                        }
                    }

                    if (authLoginCallback != null) {
                        LOGD(TAG, "Package ID Metadata Received: Found Auth Login Callback")

                        if (tempMvpd != null) {
                            LOGD(TAG, "Package ID Metadata Received: Found Auth Login Callback: Valid MVPD Set Previously")

                            val mvpd = tempMvpd!!
                            tempMvpd = null

                            providorFetcher.fetchProvidor(mvpd.id, object : OutcomeCallbackWith<Row.Providor> {
                                public override fun onSuccess(providor: Row.Providor) {
                                    LOGD(TAG, "selectedProvider: Providor Data Received")

                                    storeProvidorData(providor)

                                    if (authLoginCallback != null) {
                                        authLoginCallback!!.onLoginComplete(true, false,
                                                AffiliateData(providorLogoUrl(mvpd, providor),
                                                        providorBgLogoUrl(mvpd, providor, true, false),
                                                        providorBgLogoUrl(mvpd, providor, true, true),
                                                        providorBgLogoUrl(mvpd, providor, false, false),
                                                        providorBgLogoUrl(mvpd, providor, false, true),
                                                        providor.websiteUrl, providor.name,
                                                        providor.adobeId, mvpd.id, packageId),
                                                null)
                                        authLoginCallback = null
                                    }
                                }

                                public override fun onFailure() {
                                    LOGE(TAG, "selectedProvider: Providor Data Failed")

                                    // A failed detail fetch during login wipes stored provider
                                    // data, so afterwards authType reports no stored affiliate.
                                    // The login still counts as successful, with the MVPD display
                                    // name and ID in place of logos and links.
                                    clearProvidorData()

                                    if (authLoginCallback != null) {
                                        authLoginCallback!!.onLoginComplete(true, false,
                                                AffiliateData("", "", "", "", "", "", mvpd.displayName,
                                                        mvpd.id, mvpd.id, packageId), null)
                                        authLoginCallback = null
                                    }
                                }
                            })

                            // Recorded as soon as the provider fetch has started, before its
                            // result is known.
                            clientEventTracker.trackLoginSuccessEvent(mvpd.id)
                        } else {
                            LOGE(TAG, "Package ID Metadata Received: Found Auth Login Callback: Valid MVPD NOT Set Previously")

                            // A login with no remembered provider fails, and the log text is used
                            // as the message.
                            authLoginCallback!!.onLoginComplete(false, false, AffiliateData(),
                                    "Package ID Metadata Received: Found Auth Login Callback: Valid MVPD NOT Set Previously")
                            authLoginCallback = null
                        }
                    }
                }
            } else if (metaKey.key == 1) {
                if (authMetaDataCallback != null) {
                    // Key 1 replies come from getAuthorizationMetaData; the simple result is
                    // passed on as it is.
                    val ttl = status.simpleResult
                    authMetaDataCallback!!.setAuthTokenTTL(ttl)
                    LOGD(TAG, "setMetadataStatus: TTL of Authorization Token: $ttl")
                    authMetaDataCallback = null
                }
            } else if (metaKey.key == 0) {
                if (authNTokenTTLCallback != null) {
                    val ttl = status.simpleResult
                    authNTokenTTLCallback!!.onAuthNTokenResult(ttl)
                    authNTokenTTLCallback = null
                }
            }
        }

        /**
         * A pending logout takes the URL for the hidden logout WebView; otherwise it goes to the
         * login WebView. Loads are posted to the main thread, and failures are only logged.
         */
        override fun navigateToUrl(url: String) {
            LOGD(TAG, "navigateToUrl: " + url)
            if (authLogoutCallback != null) {
                LOGD(TAG, "navigateToUrl: Found Logout Callback")

                handler.post(object : Runnable {
                    override fun run() {
                        try {
                            LOGD(TAG, "navigateToUrl: Loading: " + url)

                            logoutWebView.loadUrl(url)
                        } catch (e: Exception) {
                            LOGD(TAG, "navigateToUrl: Exception Loading", e)
                        }

                    }
                })
            } else if (webView != null) {
                LOGD(TAG, "navigateToUrl: Found WebView")

                handler.post(object : Runnable {
                    override fun run() {
                        try {
                            LOGD(TAG, "navigateToUrl: Loading: " + url)

                            webView!!.loadUrl(url)
                        } catch (e: Exception) {
                            LOGD(TAG, "navigateToUrl: Exception Loading", e)
                        }

                    }
                })
            } else {
                LOGW(TAG, "navigateToUrl: Did Not Find WebView")
            }
        }

        /**
         * Tracking data from the library is logged and not passed on.
         */
        override fun sendTrackingData(event: Event, data: ArrayList<String>) {
            LOGD(TAG, "sendTrackingData")
        }

        /**
         * Answers configure only when its callback is waiting. Status 1 marks the authenticator
         * configured; any other value marks it not configured.
         */
        override fun setRequestorComplete(status: Int) {
            LOGD(TAG, "setRequestorComplete: " + status)
            if (authConfigureCallback != null) {
                configured.set(status == 1)
                authConfigureCallback!!.onConfigureResult(status == 1)
                authConfigureCallback = null
            }
        }

        /**
         * Takes the oldest pending request for the resource's channel. After a not-authenticated
         * or not-authorized error, the airing can still play through IP auth, when the airing
         * allows it and the last IP check passed, or through open auth; otherwise the failure is
         * reported. Other error codes become a generic failure.
         */
        override fun tokenRequestFailed(requestedResourceId: String, errorCode: String, errorDescription: String?) {
            LOGD(TAG, "tokenRequestFailed: [" +
                    "errorCode=" + errorCode +
                    ", resourceId=" + requestedResourceId +
                    ", errorDescription=" + errorDescription +
                    "]")

            val mappingKey = getAuthorizeMappingKeyFromResource(requestedResourceId)
            LOGD(TAG, "tokenRequestFailed: [authorizeMapKey=$mappingKey]")

            val authorizeWrappers = authorizeMap[mappingKey]

            if (authorizeWrappers != null && !authorizeWrappers.isEmpty()) {
                val authorizeWrapper = authorizeWrappers.poll()

                if (authorizeWrapper != null) {
                    val authorizeCallback = authorizeWrapper.authAuthorizeCallback

                    if (authorizeCallback != null) {
                        val airing = authorizeWrapper.airing

                        if (airing != null) {

                            when (errorCode) {
                                USER_NOT_AUTHENTICATED_ERROR ->
                                    if (airing.canIspAuth() && isIpAuthenticated) {
                                        LOGD(TAG, "tokenRequestFailed: Can IP Auth")
                                        authorizeCallback.onIpSuccess(deviceId, requestedResourceId)
                                    } else if (airing.canOpenAuth()) {
                                        LOGD(TAG, "tokenRequestFailed: Can Open Auth")
                                        authorizeCallback.onOpenSuccess(deviceId, requestedResourceId)
                                    } else {
                                        authorizeCallback.onAuthenticationFailure()
                                    }
                                USER_NOT_AUTHORIZED_ERROR -> if (airing.canIspAuth() && isIpAuthenticated) {
                                    LOGD(TAG, "tokenRequestFailed: Can IP Auth")
                                    authorizeCallback.onIpSuccess(deviceId, requestedResourceId)
                                } else if (airing.canOpenAuth()) {
                                    LOGD(TAG, "tokenRequestFailed: Can Open Auth")
                                    authorizeCallback.onOpenSuccess(deviceId, requestedResourceId)
                                } else if (errorDescription != null &&
                                        Pattern.matches(authErrorRegex, errorDescription)) {
                                    authorizeCallback.onAuthorizeFailure("")
                                } else {
                                    authorizeCallback.onAuthorizeFailure(errorDescription)
                                }
                                else -> authorizeCallback.onFailure("Token request failed. Error code: $errorCode")
                            }
                        } else {
                            LOGE(TAG, "tokenRequestFailed: Authorize Airing is Null")
                            authorizeCallback.onFailure("Authorize Airing is Null")
                        }
                    } else {
                        LOGE(TAG, "tokenRequestFailed: Authorize Callback is Null")
                    }
                } else {
                    LOGE(TAG, "tokenRequestFailed: Cannot Find Authorize Wrapper to Call Back")
                }
            } else {
                LOGE(TAG, "tokenRequestFailed: Cannot Find Authorize Wrapper Queue")
            }
        }

        /**
         * Hands the token, tagged ADOBEPASS, to the oldest pending request for the same channel
         * key.
         */
        override fun setToken(token: String, requestedResourceId: String) {
            // The token itself is a credential and stays out of the log
            LOGD(TAG, "setToken: [" +
                    "resourceId=" + requestedResourceId +
                    "]")

            val mappingKey = getAuthorizeMappingKeyFromResource(requestedResourceId)
            LOGD(TAG, "setToken: [authorizeMapKey=$mappingKey]")

            val authorizeWrappers = authorizeMap[mappingKey]

            if (authorizeWrappers != null && !authorizeWrappers.isEmpty()) {
                val authorizeWrapper = authorizeWrappers.poll()

                if (authorizeWrapper != null) {
                    val authorizeCallback = authorizeWrapper.authAuthorizeCallback

                    if (authorizeCallback != null) {
                        authorizeCallback.onMvpdSuccess(token, TokenType.ADOBEPASS, requestedResourceId)
                    } else {
                        LOGE(TAG, "setToken: Authorize Callback is Null")
                    }
                } else {
                    LOGE(TAG, "setToken: Cannot Find Authorize Wrapper to Call Back")
                }
            } else {
                LOGE(TAG, "setToken: Cannot Find Authorize Wrapper Queue")
            }
        }

        /**
         * Called once per batch sent by getPreAuthNetworks. Each call adds its resources, and the
         * callback fires when the count reaches the expected number. With 2 batches, the first
         * reply only collects, and the second delivers both sets plus ESPN_FREE_CHANNEL.
         */
        override fun preauthorizedResources(preAuthorizedResources: ArrayList<String>) {
            LOGD(TAG, "preauthorizedResources")

            receivedPreAuthResponses++

            aggregatedResources.addAll(preAuthorizedResources)

            if (receivedPreAuthResponses == expectedPreAuthResponses && preAuthCallback != null) {
                aggregatedResources.add(ESPN_FREE_CHANNEL)

                // A copy is passed, so clearing aggregatedResources below does not empty the
                // caller's list.
                preAuthCallback!!.onResponse(ArrayList(aggregatedResources))

                // The slot and counters are reset so the next getPreAuthNetworks starts fresh.
                this@AdobeAuthenticator.preAuthCallback = null
                receivedPreAuthResponses = 0
                expectedPreAuthResponses = 0
                aggregatedResources.clear()
            }
        }

        override fun status(status: AdvancedStatus) {
            LOGD(TAG, "status: " + status)
        }

        /**
         * Continues the checks that got code 1 in setAuthenticationStatus. A refresh stores or
         * clears provider details and completes either way. loggedIn and login remember the
         * provider and ask for the package ID metadata, which is answered in setMetadataStatus. An
         * affiliate ID request gets the MVPD ID.
         */
        override fun selectedProvider(mvpd: Mvpd) {
            LOGD(TAG, "selectedProvider: " + mvpd)

            if (authRefreshCallback != null) {
                providorFetcher.fetchProvidor(mvpd.id, object : OutcomeCallbackWith<Row.Providor> {
                    public override fun onSuccess(providor: Row.Providor) {
                        LOGD(TAG, "selectedProvider: Providor Data Received")

                        storeProvidorData(providor)

                        if (authRefreshCallback != null) {
                            authRefreshCallback!!.onComplete()
                            authRefreshCallback = null
                        }
                    }

                    public override fun onFailure() {
                        LOGE(TAG, "selectedProvider: Providor Data Failed")

                        clearProvidorData()

                        if (authRefreshCallback != null) {
                            authRefreshCallback!!.onComplete()
                            authRefreshCallback = null
                        }
                    }
                })
            }

            if (authLoggedInCallback != null) {
                tempMvpd = mvpd

                val pkgIdKey = MetadataKey(3)
                pkgIdKey.addArgument(android.util.Pair.create("user_metadata_name", PACKAGE_ID_METADATA))

                // If the metadata request cannot be made, provider details are fetched directly
                // and reported with an empty package ID.
                try {
                    accessEnabler.getMetadata(pkgIdKey)
                } catch (e: Exception) {
                    LOGE(TAG, "Error Getting User ID Metadata for Auth Logged In", e)

                    providorFetcher.fetchProvidor(mvpd.id, object : OutcomeCallbackWith<Row.Providor> {
                        public override fun onSuccess(providor: Row.Providor) {
                            LOGD(TAG, "selectedProvider: Providor Data Received")

                            storeProvidorData(providor)

                            if (authLoggedInCallback != null) {
                                authLoggedInCallback!!.onLoggedIn(AffiliateData(providorLogoUrl(mvpd, providor),
                                        providorBgLogoUrl(mvpd, providor, true, false),
                                        providorBgLogoUrl(mvpd, providor, true, true),
                                        providorBgLogoUrl(mvpd, providor, false, false),
                                        providorBgLogoUrl(mvpd, providor, false, true),
                                        providor.websiteUrl, providor.name,
                                        mvpd.id, providor.adobeId, ""))
                                authLoggedInCallback = null
                            }
                        }

                        public override fun onFailure() {
                            LOGE(TAG, "selectedProvider: Providor Data Failed")

                            if (authLoggedInCallback != null) {
                                authLoggedInCallback!!.onLoggedIn(AffiliateData(mvpd.id))
                                authLoggedInCallback = null
                            }
                        }
                    })
                }

            }

            if (authLoginCallback != null) {
                tempMvpd = mvpd

                val pkgIdKey = MetadataKey(3)
                pkgIdKey.addArgument(android.util.Pair.create("user_metadata_name", PACKAGE_ID_METADATA))

                try {
                    accessEnabler.getMetadata(pkgIdKey)
                } catch (e: Exception) {
                    LOGE(TAG, "Error Getting User ID Metadata for Auth Login", e)

                    providorFetcher.fetchProvidor(mvpd.id, object : OutcomeCallbackWith<Row.Providor> {
                        public override fun onSuccess(providor: Row.Providor) {
                            LOGD(TAG, "selectedProvider: Providor Data Received")

                            storeProvidorData(providor)

                            if (authLoginCallback != null) {
                                authLoginCallback!!.onLoginComplete(true, false,
                                        AffiliateData(providorLogoUrl(mvpd, providor),
                                                providorBgLogoUrl(mvpd, providor, true, false),
                                                providorBgLogoUrl(mvpd, providor, true, true),
                                                providorBgLogoUrl(mvpd, providor, false, false),
                                                providorBgLogoUrl(mvpd, providor, false, true),
                                                providor.websiteUrl, providor.name,
                                                providor.adobeId, mvpd.id, ""),
                                        null)
                                authLoginCallback = null
                            }
                        }

                        public override fun onFailure() {
                            LOGE(TAG, "selectedProvider: Providor Data Failed")

                            clearProvidorData()

                            if (authLoginCallback != null) {
                                authLoginCallback!!.onLoginComplete(true, false,
                                        AffiliateData("", "", "", "", "", "",
                                                mvpd.displayName, mvpd.id, mvpd.id, ""),
                                        null)
                                authLoginCallback = null
                            }
                        }
                    })
                }

            }

            if (authAffiliateIdCallback != null) {
                // The affiliate ID reported here is the MVPD ID, not the stored tracking ID.
                authAffiliateIdCallback!!.onAffiliateId(mvpd.id)
                authAffiliateIdCallback = null
            }
        }
    }

    /**
     * Client for the login WebView. Links with the espnapi, adobepass and mailto schemes are
     * handled here and never loaded; every other link loads normally.
     */
    inner class AccessEnablerWebViewClient : WebViewClient() {

        /**
         * For a link like mailto:X?subject=Y, substring(7) removes the seven characters of
         * mailto:, and splitting on ? gives X and subject=Y. Throws for a link shorter than seven
         * characters.
         */
        fun getMailtoAndSubject(url: String): Array<String> {
            return url.substring(7).split("\\?".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
        }

        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            LOGD(TAG, "Should Override Url Loading: " + url)

            val uri = Uri.parse(url)

            // The non-null assertion on scheme throws for a link without a scheme.
            if (uri.scheme!!.equals(ESPN_API_SCHEME, ignoreCase = true)) { // scheme = espnapi
                LOGD(TAG, "Should Override Url Loading: Found '" + ESPN_API_SCHEME + "' Scheme")

                val queryParameterNames = uri.queryParameterNames

                // A callback parameter makes the page run e3const.setUDID(0) through JavaScript.
                if (queryParameterNames.contains(CALLBACK_QUERY_PARAM)) {
                    LOGD(TAG, "Should Override Url Loading: Found Callback")

                    webView.loadUrl("javascript:e3const.setUDID(0)")

                    return true
                } else if (queryParameterNames.contains(MVPD_QUERY_PARAM)) {
                    val mvpd = uri.getQueryParameter("mvpd")
                    LOGD(TAG, "Should Override Url Loading: Found MVPD: " + mvpd)

                    if (previousSelectedProvider == null) {
                        LOGD(TAG, "Should Override Url Loading: No Previous Selected Provider")
                        if (authLoginCallback != null) {
                            authLoginCallback!!.onSelectedProvider(mvpd)

                            clientEventTracker.trackAuthenticatingEvent()
                        }

                        previousSelectedProvider = mvpd
                        accessEnabler.setSelectedProvider(mvpd)
                    } else {
                        LOGD(TAG, "Should Override Url Loading: Found Previous Selected Provider")
                        previousSelectedProvider = mvpd

                        accessEnabler.setSelectedProvider(null)
                    }

                    return true
                } else if (queryParameterNames.contains(OPEN_URL)) {
                    val externalUrl = uri.getQueryParameter("url")

                    LOGD(TAG, "Should Override Url Loading: Found openURL: " + externalUrl)

                    if (authLoginCallback != null) {
                        authLoginCallback!!.openExternalURL(externalUrl)
                    }

                    return true
                }
            } else if (uri.scheme.equals(ADOBEPASS, ignoreCase = true)) { // scheme = adobepass
                LOGD(TAG, "Should Override Url Loading: Found Adobe Url")

                accessEnabler.getAuthenticationToken()

                return true
            } else if (uri.scheme.equals(MAILTO, ignoreCase = true)) { // scheme = mailto

                val emailUrl = getMailtoAndSubject(url)

                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:" + emailUrl[MAILTO_POSITION])

                webView.context.startActivity(intent)
                return true
            }

            return false
        }

        /**
         * Only pages on the picker's host count as the login page being loaded, and the provider
         * list event is tracked each time; provider pages on other hosts trigger neither.
         */
        override fun onPageFinished(webView: WebView, url: String) {
            LOGD(TAG, "On Page Finished: " + url)
            if (authLoginCallback != null && !TextUtils.isEmpty(url)) {
                LOGD(TAG, "On Page Finished: Found Auth Login Callback and URL is Not Empty")
                val fetchedUrl: HttpUrl? = url.toHttpUrlOrNull()

                if (fetchedUrl != null && TextUtils.equals(fetchedUrl.host, chooseProvidorUrlHost)) {
                    LOGD(TAG, "On Page Finished: Page URL Host Matches Choose Provider Host URL")
                    authLoginCallback!!.onLoginPageLoaded()

                    clientEventTracker.trackProviderListEvent()
                }
            }
        }

        /**
         * The consent script is injected at the start of every page load, for picker and provider
         * pages alike.
         */
        public override fun onPageStarted(webView: WebView, url: String, favicon: Bitmap?) {
            dataPrivacyComplianceProvider.injectConsentScriptToWebView(webView)
        }
    }

    /**
     * Pairs an authorize request with its caller while it waits in authorizeMap.
     */
    class AuthorizeWrapper(val airing: Airing?, val authAuthorizeCallback: AuthAuthorizeCallback?)

    /**
     * Client for the hidden logout WebView: an adobepass link finishes logout and is not loaded;
     * any other link loads normally.
     */
    inner class AccessEnablerLogoutWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            LOGD(TAG, "Should Override Url Loading: " + url)

            val uri = Uri.parse(url)

            if (uri != null && uri.scheme != null && uri.scheme.equals(ADOBEPASS, ignoreCase = true)) { // scheme = adobepass
                LOGD(TAG, "Should Override Url Loading: Found Adobe Url")

                if (authLogoutCallback != null) {
                    authLogoutCallback!!.onLogoutComplete()
                    authLogoutCallback = null
                }

                return true
            }

            return false
        }
    }

    companion object {

        private val TAG = makeLogTag(AdobeAuthenticator::class.java)

        /**
         * Captures the first channel title in the resource XML. Because of \S*, a title containing
         * whitespace does not match and falls back to the default key.
         */
        private val CHANNEL_PATTERN = Pattern.compile("<channel><title>(\\S*)</title>")
        private val DEFAULT_AUTHORIZE_MAPPING_KEY = "unknown"

        private val CALLBACK_QUERY_PARAM = "callback"
        private val MVPD_QUERY_PARAM = "mvpd"
        private val PACKAGE_ID_METADATA = "packageId"
        private val UPSTREAM_USER_ID_METADATA = "upstreamUserID"
        private val HBA_STATUS_METADATA = "hba_status"

        /**
         * Compared exactly with the messages and error codes that AccessEnabler reports.
         */
        private val PROVIDER_NOT_SELECTED_ERROR = "Provider not Selected Error"
        private val USER_NOT_AUTHENTICATED_ERROR = "User Not Authenticated Error"
        private val USER_NOT_AUTHORIZED_ERROR = "User not Authorized Error"

        /**
         * Query parameter that carries an external URL on espnapi links.
         */
        private val OPEN_URL = "url"

        // Shared Preferences
        private val SHARED_PREFS_AUTHENTICATOR = "shared_preferences_authenticator"
        /**
         * Keys written by storeProvidorData and wiped together by clearProvidorData.
         */
        private val PREF_KEY_AFFILIATE_FLAG = "key_affiliate_flag"
        private val PREF_KEY_AFFILIATE_NAME = "key_affiliate_name"
        private val PREF_KEY_AFFILIATE_TRACKING_ID = "key_affiliate_tracking_id"
        private val PREF_KEY_AFFILIATE_ABBREVIATION = "key_affiliate_abbreviation"

        // Query Params
        private val QUERY_PARAM_PARTNER = "partner"
        private val QUERY_PARAM_PLATFORM = "platform"
        private val QUERY_PARAM_VERSION = "version"
        private val QUERY_PARAM_REGION = "region"
        private val QUERY_PARAM_LANGUAGE = "lang"

        /**
         * Resource ID added to each networks answer except the nl-nl list.
         */
        private val ESPN_FREE_CHANNEL = "espn_free"

        private val ADOBEPASS = "adobepass"
        private val MAILTO = "mailto"
        private val MAILTO_POSITION = 0
        private val ESPN_API_SCHEME = "espnapi"

        /**
         * Authorization requests and their replies go through this same function, so they meet in
         * the same deque. Example: a resource containing <channel><title>abc</title> maps to abc,
         * and a resource without that pattern maps to unknown.
         */
        private fun getAuthorizeMappingKeyFromResource(resource: String): String {
            val matcher = CHANNEL_PATTERN.matcher(resource)

            if (matcher.find()) {
                try {
                    return matcher.group(1)
                } catch (e: Exception) {
                    LOGE(TAG, "Error Getting Mapping Key for Airing", e)
                    return DEFAULT_AUTHORIZE_MAPPING_KEY
                }
            } else {
                return DEFAULT_AUTHORIZE_MAPPING_KEY
            }
        }


    }
}
