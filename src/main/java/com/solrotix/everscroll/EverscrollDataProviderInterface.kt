/*
 * Declares the hooks the everscroll module calls on the host app: browsing and URL rewriting, deep
 * links, article sessions and analytics, video and player cards, ads, preload flags and app-wide
 * settings. An implementation is held in EverscrollManager.dataProvider, a lateinit field, so it
 * must be assigned before module code reads it. Members declared var need both a getter and a
 * setter, which lets the module write those values back.
 */
package com.solrotix.everscroll

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.solrotix.everscroll.utils.ArticleData
import com.solrotix.everscroll.utils.EBNetworkError
import com.solrotix.everscroll.utils.SnackMessage
import com.solrotix.everscroll.web.WebArticleCallbacks
import com.solrotix.share.ShareTrackListener
import com.solrotix.web.EspnSimpleLinkLanguage
import com.fasterxml.jackson.databind.node.ObjectNode

import java.util.ArrayList

import kotlin.Pair

/**
 * Common methods to be implemented by the host app, containing its own logic.
 */
interface EverscrollDataProviderInterface {
    /**
     * Loads the mini browser with the given url and ad key.
     */
    fun loadMiniBrowserWithURLAndAd(context: Context, url: String, adKey: String?)

    /**
     * The return type is non-null, so an implementation must produce a URL for every input.
     */
    fun getAdaptiveWebPageURL(context: Context, url: String): String

    fun isFeaturePhoneURL(url: String): Boolean

    fun openLinkInEspnBrowser(context: Context, url: String)

    fun startBrowserActivityWithAnimation(context: Context, browserIntent: Intent)

    /**
     * Activity may be null but extras may not, so implementations must cope with a missing
     * Activity.
     */
    fun handleDeeplink(activity: Activity?, extras: Bundle)

    fun setDefaultPreloads()

    fun setInsiderMigrationCookie(mUrl: String, context: Context)

    fun trackSingleEvent(event: String)

    /**
     * Seventeen positional parameters with no defaults; only navMethod is nullable, so callers
     * supply every flag explicitly and in this order.
     */
    fun startArticleSession(
        id: String,
        articleCompositeList: ArrayList<ArticleData>,
        articlePosition: Int,
        featurePhoneExperience: Boolean,
        firstArticle: Boolean,
        isFromCollectionNews: Boolean,
        isFeaturePhoneExperience: Boolean,
        isFirstArticle: Boolean,
        navMethod: String?,
        favoritesCarouselArticlePosition: Int,
        currentArticlePosition: Int,
        previousArticle: Boolean,
        isSingleItem: Boolean,
        isFromFav: Boolean,
        phoneExperience: Boolean,
        isFromBackround: Boolean,
        articleSummaryValues: ArrayList<Pair<String, String>>
    )

    /**
     * Takes only the id string, the same type startArticleSession receives as its first argument.
     */
    fun stopArticleSession(id: String)

    /*
       We need to call this method when user click on the link inside the article
        */
    fun trackArticleExternalLinkClicked(id: String, name: String, url: String)

    /*
       We need this id for the outBrain ad
        */
    val outBrainWidgetId: String

    /*
       We need this id for the outBrain ad
        */
    val outBrainNonCompliantWidgetId: String

    /*
    Loads an in-app native or web player
     */
    fun loadVideo(
        params: ObjectNode,
        mArticleId: String,
        activity: Activity,
        mWebArticleCallbacks: WebArticleCallbacks
    )

    /*
     Loads the player card
     */
    fun loadPlayerCard(activity: Activity?, playerId: String?)

    /**
     * The error's message may be null, since EBNetworkError defaults it to null.
     */
    fun sendErrorEventBus(ebNetworkError: EBNetworkError)

    /**
     * Declared var, so the module may both read and assign it.
     */
    var countryCode: String
    val optimizelyExperimentsAnalyticsValue: String
    var isNewsPreloadWebPageEnable: Boolean

    var isCricketGamePreloadEnable: Boolean

    var isGamePreloadWebPageEnable: Boolean

    val buildVersionName: String

    fun reportAnalyticsPageData(
        context: Context,
        content: ArticleData,
        isFromDeeplink: Boolean,
        isFromBackround: Boolean,
        isAlert: Boolean
    )

    fun reportArticleSummary(currentArticleId: String)

    /**
     * Content ids here are Long, unlike the String ids taken by the session and tracking methods.
     */
    fun markContentAsRead(contentId: Long, isVideo: Boolean)
    val currentAppSection: String
    val appName: String
    val isDebugBuild: Boolean
    val isTablet: Boolean
    val isPremiumUser: Boolean
    val appVersionName: String
    val isAdvertisingEnabled: Boolean
    val sponsoredLink: String

    fun appendAdBlock(url: String): String

    /**
     * Both ids arrive as arguments rather than being read from the outBrain id properties, so the
     * caller decides which values are appended; the result is returned as a String.
     */
    fun appendOutBrainIds(
        rawURL: String,
        compliantOutbrainId: String,
        nonCompliantOutbrainId: String
    ): String

    fun appendEditionHostIfNotExist(url: String): String

    val applicationContext: Context
    val snackMessage: SnackMessage
    /**
     * Nullable result: callers must handle a key that yields no translation.
     */
    fun getTranslation(key: String): String?
    fun enablePreloads(enable: Boolean)
    /**
     * Writable Int setting, separate from the enablePreloads switch.
     */
    var preloadSettings: Int
    val linkLanguageListener: EspnSimpleLinkLanguage.EspnLinkLanguageListener
    var currentAppPage: String
    val sharedCompleteListener: ShareTrackListener
    var previousPage: String
    /**
     * Nullable, so callers must handle an absent advertising id.
     */
    val googleAdvertisingID: String?
}
