package com.solrotix.everscroll.utils

import android.content.Context
import android.os.Build
import android.os.Bundle
import com.google.android.material.snackbar.Snackbar
import androidx.core.content.ContextCompat
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.TextView

import com.solrotix.sharedcomponents.R
import com.solrotix.utilities.CrashlyticsHelper
import com.solrotix.utilities.LogHelper

import java.net.URI
import java.net.URISyntaxException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/**
 * Passed as a Snackbar duration in milliseconds, so the message stays six seconds.
 */
private val DEFAULT_SNACKBAR_DURATION = 6000
private const val JAVASCRIPT_EVALUATION_PREFIX = "javascript:"
const val ARTICLE_POSITION = "Article_position"
const val PARAM_URL = "url"
const val PARAM_ID = "id"
const val PARAM_ADBLOCK = "_adblock"
const val KEY_ERROR_ARTICLE_LOADING = "error.article.loading"
const val KEY_SHARING_SIGNATURE = "sharing.signature"
const val APP_NAME = "appName"
const val ARTICLE_LIST_POSITION = "article_list_position"
const val ARTICLE = "Article"
const val TEN_SECONDS_IN_MS = 10000L
const val EXTRA_IS_FULL_SCREEN_WEBVIEW = "extra_is_full_screen_webview"
const val EMPTY_STRING = ""
const val DISPLAYING_PARENT_CONTAINER_SPINNER = "displaying_parent_container_spinner"
const val FAVORITE_CAROUSEL_ARTICLE_POSITION = "favorites_carousel_article_position"
const val IS_ORIENTATION_CHANGED = "is_orientation_changed"
const val PREVIOUS_ORIENTATION = "PreviousOrientation"
const val IS_SELECTION_FROM_COLLECTION_NEWS = "is_selection_from_news_collection"
const val EXTRA_IS_DEEPLINK = "extra_is_deeplink"
const val EXTRA_GAMES_SHOW_STATS = "extra_games_show_stats"
const val EXTRA_IS_ALERT = "is_alert"
const val LAUNCHED_FROM_NOTIFICATION = "Launched From Notification"
const val DEEP_LINK_STORY_URL = "deep_link_story_url"
const val API_NEWS_PRELOAD_KEY = "newsPreload"
const val IS_SELCTION_FROM_TWO_PANE = "is_selection_from_two_pane"
const val IS_SELCTION_FROM_FAVORITES = "is_selection_from_favorites"
const val WEB_MIME_TYPE = "text/html; charset=UTF-8"
const val IS_SELECTION_FROM_HOME_SCREEN_FAV_ARTICLE = "is_selection_from_home_screen_fav_article"
const val EXTRA_ARTICLE_SUMMARY_VALUES = "extra_article_summary_values"
const val UNKNOWN_COLUMNIST: String = "Unknown Columnist"
const val PREVIOUS_PAGE: String = "Previous Page"
const val PAGE_COUNT: String = "pageCount"
const val TOTAL_COUNT: String = "totalCount"
const val NAV_CLUBHOUSE: String = "nav_clubhouse"

/**
 * Evaluates Javascript on the [WebView], falling back to [WebView.loadUrl] below SDK19.
 * @param webView [WebView] holding the information.
 * @param callback Javascript routing.
 * @param stringValueCallback Call back to receive data produced with js execution.
 */
fun evaluateJavascript(webView: WebView?, callback: String?, stringValueCallback: ValueCallback<String>?) {
    // Empty or null script is dropped before posting, which also guarantees callback is non-null
    // inside the lambda.
    if (TextUtils.isEmpty(callback)) {
        return
    }
    // Runs on the WebView's UI thread via post, so callers may invoke this from any thread; a null
    // WebView silently does nothing.
    webView?.post {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LogHelper.d("In evaluateJavascript !!:", callback)
            webView.evaluateJavascript(callback!!, stringValueCallback)
        } else {
            LogHelper.d("In evaluateJavascript !!:", JAVASCRIPT_EVALUATION_PREFIX + callback!!)
            webView.loadUrl(JAVASCRIPT_EVALUATION_PREFIX + callback)
        }
    }
}

/**
 * Returns host part of [URL].
 * @param url [String] having the information of `host`.
 */
fun getHostName(url: String): String? {
    return try {
        URI(url).host
    } catch (e: URISyntaxException) {
        null
    }
}

/**
 * Bundle carries only the notification flag, under LAUNCHED_FROM_NOTIFICATION.
 */
fun getVodBundle(isFromNotification: Boolean): Bundle {
    val bundle = Bundle()
    bundle.putBoolean(LAUNCHED_FROM_NOTIFICATION, isFromNotification)
    return bundle
}

/**
 * Decodes URL-encoded text.
 * @return decoded [String] value.
 */
fun getDecodedString(rawText: String): String? {
    try {
        if (!TextUtils.isEmpty(rawText)) {
            return URLDecoder.decode(rawText, getCharacterSetName())
        }
    } catch (exception: Exception) {
        CrashlyticsHelper.logException(exception)
    }
    // Empty input is returned as-is, so the result is non-null for every shown path.
    return rawText
}

/**
 * Returns the UTF-8 character set name used for decoding.
 * @return `Character set name` of [String]
 */
private fun getCharacterSetName(): String {
    // Both branches produce the same name; StandardCharsets is only available from KitKat.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        StandardCharsets.UTF_8.name()
    } else {
        "UTF-8"
    }
}

/**
 * Shows snackBar message for page.
 * @param context Context [Context]
 * @param view [View] holding the information.
 * @param message Message holding the information.
 * @param degradedMessageBackgroundColor background color of snackbar.
 * @param degradedMessageTextColor text color of snackbar.
 */
fun showSnackbarMessage(
    context: Context,
    view: View?,
    message: String,
    degradedMessageBackgroundColor: Int,
    degradedMessageTextColor: Int,
) {
    // A null view or empty message shows nothing, with no error reported.
    if (view != null && !TextUtils.isEmpty(message)) {
        val snackbar = Snackbar.make(view, message, DEFAULT_SNACKBAR_DURATION)
        val layout = snackbar.view
        layout.setBackgroundColor(
            if (degradedMessageBackgroundColor <= 0) {
                ContextCompat.getColor(context, R.color.network_warning_background)
            } else {
                degradedMessageBackgroundColor
            }
        )

        // Relies on the material library's internal snackbar_text id; the cast fails if that
        // layout changes.
        val snackBarText = layout
            .findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
        snackBarText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.snackbar_network_warning_textsize)
        )
        snackBarText.gravity = Gravity.CENTER
        // Same rule as the background: only a positive color overrides the theme text color.
        if (degradedMessageTextColor > 0) {
            snackBarText.setTextColor(degradedMessageTextColor)
        }

        snackbar.show()
    }
}
