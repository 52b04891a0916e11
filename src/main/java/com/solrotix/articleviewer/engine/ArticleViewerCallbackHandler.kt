/*
 * Bridges a WebView page to the app: page JavaScript calls the @JavascriptInterface methods, and
 * those calls become ArticleViewerAction values pushed onto eventSubject for whoever subscribes.
 * sendJSONMessage is the main path. It parses the JSON text into MessageData with the Moshi
 * instance from messageParser, then dispatches on commandName. Each command's required params are
 * checked first, and a gap is reported to courier as a warning instead of an emitted action.
 * loadMinibrowserWithURL chooses between in-app navigation and opening a plain URL. Video and
 * clubhouse commands share the private helpers emitVideos and emitClubhouse, so two command names
 * can lead to the same action.
 */
package com.solrotix.articleviewer.engine

import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.evtetec.courier.Courier
import com.evtetec.extension.collections.firstAfter
import com.evtetec.log.DevLog
import com.evtetec.mediaplayer.fullscreen.dmp.view.WarningEventSender
import com.evtetec.player.data.MediaData
import com.evtetec.player.data.TrackingData
import com.evtetec.share.Share
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.telx.event.WarningEvent
import com.solrotix.articleviewer.data.DeepLinkSource
import com.solrotix.model.article.MarketplaceData
import com.solrotix.model.componentfeed.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import com.squareup.moshi.JsonDataException

/**
 * appVersion is handed to the page unchanged by getAppVersion. webView and scope are used only for
 * the page-load notification, and courier receives every parse error and warning.
 */
internal class ArticleViewerCallbackHandler(
    private val appVersion: String,
    private val webView: WebView,
    private val scope: CoroutineScope,
    private val courier: Courier,
    internal val timeoutMillis: Long
) {
    /**
     * Used here only for its moshi instance, which parses messages, and its courier, which reports
     * parse failures.
     */
    private val messageParser = ArticleClient(courier)

    internal val stateSubject: PublishSubject<ArticleViewerAction> = PublishSubject.create()
    /**
     * A PublishSubject keeps no history, so actions emitted before a subscriber attaches are not
     * replayed to it. Every command handled below reports through this subject alone.
     */
    internal val eventSubject: PublishSubject<ArticleViewerAction> = PublishSubject.create()

    /**
     * Page JavaScript can call only methods carrying this annotation, and such calls arrive on a
     * WebView bridge thread, not the main thread.
     */
    @JavascriptInterface
    fun getAppVersion(): String = appVersion

    @JavascriptInterface
    fun loadExternalURL(paramsUrl: String, paramStoreUrl: String) {
        DevLog.info("loadExternalURL not implemented. failed to load $paramsUrl")
    }

    @JavascriptInterface
    fun loadMinibrowserWithURL(url: String) {
        @Suppress("UNCHECKED_CAST")
        val isDeep = Uri.parse(url).takeIf { it.path?.contains("/player/_/id/") == true }
            ?.pathSegments
            ?.firstAfter { it == "id" }
            ?.isNotBlank() == true

        if (isDeep) {
            eventSubject.onNext(ArticleViewerAction.Navigate(DeepLinkSource.DeepLinkUrl(url)))
        } else {
            eventSubject.onNext(ArticleViewerAction.OpenUrl(url))
        }
    }

    @JavascriptInterface
    fun sendJSONMessage(message: String) {
        val parsed = try {
            // IOException is caught, and so is Moshi's JsonDataException, a RuntimeException
            // raised on a type mismatch.
            messageParser.moshi.adapter(MessageData::class.java).fromJson(message)
        } catch (e: IOException) {
            messageParser.courier.send(ErrorEvent("Failed to parse JSON for class " + MessageData::class.java, e))
            null
        } catch (e: JsonDataException) {
            messageParser.courier.send(ErrorEvent("Failed to parse JSON for class " + MessageData::class.java, e))
            null
        }
        // A failed parse, or the JSON text null, leaves parsed null, so nothing is emitted beyond
        // the ErrorEvent sent on failure.
        parsed?.let { messageData ->
            val callBack = messageData.callBack
            val params = messageData.params
            // Command names are matched exactly. An unknown name falls to the final branch, which
            // sends the whole raw message as a WarningEvent.
            when (messageData.commandName) {
                "showExitModal" -> {
                    val type = params?.type
                    val exitModalData = params?.data
                    val exitUrl = exitModalData?.url
                    // The warning fires only when data or its url is missing. A valid exit modal
                    // whose type is neither oddsProvider nor espnbet is accepted but emits
                    // nothing.
                    if (exitModalData != null && !exitUrl.isNullOrEmpty()) {
                        if (type == "oddsProvider" || type == "espnbet") {
                            eventSubject.onNext(ArticleViewerAction.OpenEspnBet(exitModalData))
                        }
                    } else {
                        WarningEventSender.sendWarning(courier, "Exit modal must contain a valid url")
                    }
                }
                "takeAction" -> {
                    val actionUrl = params?.url
                    if (actionUrl == null) {
                        WarningEventSender.sendWarning(courier, "Url is not available to Navigate")
                    } else if (actionUrl.contains("setFavorite")) {
                        if (callBack == null) {
                            WarningEventSender.sendWarning(courier, "Callback is null for SetFavorite")
                        } else {
                            eventSubject.onNext(ArticleViewerAction.SetFavorite(callBack, actionUrl))
                        }
                    } else {
                        eventSubject.onNext(ArticleViewerAction.Navigate(DeepLinkSource.DeepLinkUrl(actionUrl)))
                    }
                }
                "onLoadComplete" -> {
                    DevLog.debug("Page load complete")
                    // WebView getters must be called on the WebView's own thread, not the bridge
                    // thread this method runs on, so the read happens in a coroutine on scope. The
                    // URL is read when that coroutine runs, not when the message arrived, and
                    // PageLoaded is emitted only for a non-empty value.
                    scope.launch {
                        val originalUrl = webView.originalUrl
                        if (!originalUrl.isNullOrEmpty()) {
                            eventSubject.onNext(ArticleViewerAction.PageLoaded(originalUrl))
                        }
                    }
                }
                "loadMarketplace" -> {
                    val configuration = params?.configuration
                    val eventId = params?.eventId
                    val sport = params?.sport
                    val league = params?.league
                    // All three identifiers must be non-empty, while configuration is passed
                    // through even when null. For eventId "401", sport "football" and an empty
                    // league, only the warning is sent.
                    if (!eventId.isNullOrEmpty() && !sport.isNullOrEmpty() && !league.isNullOrEmpty()) {
                        eventSubject.onNext(
                            ArticleViewerAction.LoadMarketplace(MarketplaceData(eventId, sport, league, configuration))
                        )
                    } else {
                        WarningEventSender.sendWarning(courier, "Required marketplace data wasn't found")
                    }
                }
                "updateContentReactionState" -> {
                    val reactionState = params?.reactionState
                    if (reactionState != null) {
                        eventSubject.onNext(ArticleViewerAction.UpdateContentReactionState(reactionState))
                    } else {
                        WarningEventSender.sendWarning(
                            courier,
                            "New reaction state is not available to track Update Reaction State"
                        )
                    }
                }
                "loadPlayerCard" -> {
                    val playerId = params?.id
                    if (playerId != null) {
                        // A missing id is ignored without a warning, unlike most other commands.
                        eventSubject.onNext(ArticleViewerAction.Navigate(DeepLinkSource.DeepLinkId(playerId)))
                    }
                }
                "onModalDismissed" -> eventSubject.onNext(ArticleViewerAction.Dismiss)
                "scrollTo" -> {
                    // The anchor travels in the url param, and an empty string is rejected as well
                    // as a missing one.
                    val anchor = params?.url
                    if (!anchor.isNullOrEmpty()) {
                        eventSubject.onNext(ArticleViewerAction.ScrollToAnchor(anchor))
                    } else {
                        WarningEventSender.sendWarning(courier, "Scroll to must have an anchor to target")
                    }
                }
                "favoriteContributors" -> {
                    // Here, as for getViewportHeight and version, the callback string is the only
                    // payload, so without it nothing can be emitted.
                    if (callBack != null) {
                        eventSubject.onNext(ArticleViewerAction.FetchFavoriteContributors(callBack))
                    } else {
                        WarningEventSender.sendWarning(
                            courier,
                            "Callback is not available to track Favorite Contributors"
                        )
                    }
                }
                "trackLoginModal" -> {
                    val eventName = params?.name
                    if (eventName != null) {
                        eventSubject.onNext(ArticleViewerAction.TrackLoginModal(eventName))
                    } else {
                        WarningEventSender.sendWarning(courier, "Event name is not available to track Login Modal")
                    }
                }
                "loadVideos" -> emitVideos(params?.videos)
                "loadClubhouseWithUID" -> emitClubhouse(params?.uid)
                "getViewportHeight" -> {
                    if (callBack != null) {
                        eventSubject.onNext(ArticleViewerAction.SetViewportHeight(callBack))
                    } else {
                        WarningEventSender.sendWarning(
                            courier,
                            "Callback that should be used as a method name to send viewport height is not available"
                        )
                    }
                }
                "version" -> {
                    if (callBack != null) {
                        eventSubject.onNext(ArticleViewerAction.SetAppVersion(callBack))
                    } else {
                        WarningEventSender.sendWarning(
                            courier,
                            "Callback that should be used as a method name to send app version is not available"
                        )
                    }
                }
                "showContentReactionModal" -> {
                    val title = params?.title
                    val reactions = params?.reactions
                    // Non-empty reactions are enough to emit, even with title null. Otherwise the
                    // warning text names the title when one was given.
                    if (!reactions.isNullOrEmpty()) {
                        eventSubject.onNext(ArticleViewerAction.ShowContentReaction(title, reactions))
                    } else if (title != null) {
                        courier.send(
                            WarningEvent("Reactions with title: $title are not available to Show Content Reaction Modal")
                        )
                    } else {
                        WarningEventSender.sendWarning(
                            courier,
                            "Reactions are not available to Show Content Reaction Modal"
                        )
                    }
                }
                "loadClubhouse" -> emitClubhouse(params?.guid)
                "loadVideo" -> emitVideos(params?.video?.let { listOf(it) })
                else ->
                    courier.send(WarningEvent("Unexpected message received in sendJSONMessage. Message: \n$message"))
            }
        }
    }

    /**
     * Builds one MediaData per usable video. It emits StartVideo for a single result, StartVideos
     * for several, or a WarningEvent when none survive, so a null or empty list only warns.
     */
    private fun emitVideos(videos: List<Video>?) {
        val videoData = videos.orEmpty().mapNotNull { video ->
            val videoShare = video.share
            val progressiveLink = video.progressiveLink
            val sourceLink = video.sourceLink
            val audioMediaId = video.id
            // A video is kept only if it has a non-null id and at least one non-blank stream link,
            // and a null link becomes an empty string. For progressiveLink null and sourceLink
            // "a.m3u8", adStreamUrl is "" and adFreeStreamUrl is "a.m3u8".
            if (audioMediaId != null && ((!progressiveLink.isNullOrBlank() || !sourceLink.isNullOrBlank()))) {
                val id = audioMediaId.toString()
                val videoUrl = progressiveLink.orEmpty()
                val manifest = sourceLink.orEmpty()
                val thumbnailUrl = video.thumbnail
                val posterImageUrl = video.posterImage
                val durationMillis = video.durationMillis
                val headline = video.headline.orEmpty()
                val description = video.description

                // The share link comes first from share.link.action, taking url before fullURL,
                // with share.headline for both text arguments. If that yields nothing,
                // links.web.href is used with the video's own headline, and with neither the share
                // is null.
                val mediaShare = videoShare?.let { shareData ->
                    val action = shareData.link?.action
                    (action?.url ?: action?.fullURL)?.let { url ->
                        Share(shareData.headline, shareData.headline, linkUrl = url)
                    }
                } ?: video.links?.web?.href?.let { link ->
                    Share(video.headline, video.headline, linkUrl = link)
                }

                // When tracking is absent, a TrackingData whose fields are all null is still
                // attached.
                val trackingdata = video.tracking
                val trackingData = TrackingData(
                    coverageType = trackingdata?.coverageType,
                    sportName = trackingdata?.sportName,
                    leagueName = trackingdata?.leagueName,
                    trackingName = trackingdata?.trackingName,
                    personalized = trackingdata?.isPersonalized,
                )

                MediaData(
                    id = id,
                    adStreamUrl = videoUrl,
                    adFreeStreamUrl = manifest,
                    title = headline,
                    thumbnailUrl = thumbnailUrl,
                    posterImage = posterImageUrl,
                    share = mediaShare,
                    durationMilliseconds = durationMillis,
                    trackingData = trackingData
                )
            } else {
                null
            }
        }
        if (videoData.isNotEmpty()) {
            when (videoData.size) {
                // The multi-video action gets the list copied into an ArrayList.
                1 -> eventSubject.onNext(ArticleViewerAction.StartVideo(videoData.first()))
                else -> eventSubject.onNext(ArticleViewerAction.StartVideos(ArrayList(videoData)))
            }
        } else {
            // The warning embeds the original argument, which prints as null when no list was
            // given.
            courier.send(WarningEvent("Required media data to start videos wasn't found, $videos"))
        }
    }

    /**
     * Shared by loadClubhouseWithUID, which passes the uid param, and loadClubhouse, which passes
     * guid. A null or empty value only warns.
     */
    private fun emitClubhouse(uid: String?) {
        if (uid.isNullOrEmpty()) {
            WarningEventSender.sendWarning(courier, "Clubhouse info cannot be shown without a UID parameter")
        } else {
            eventSubject.onNext(ArticleViewerAction.LoadClubhouse(uid))
        }
    }

}
