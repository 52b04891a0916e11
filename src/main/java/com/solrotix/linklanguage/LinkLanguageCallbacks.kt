/*
 * Bridges a WebView page to the app through methods the page's JavaScript can call. Most forward a
 * URL to the DeepLinkRouter. sendJSONMessage parses its input as a LinkLanguageMessage and
 * switches on commandName. The video commands parse the same string again with a narrower model
 * and pass a StartVideo intent to the router's mviCycleFacade. Parse failures go to deps.courier
 * as an ErrorEvent and end the call. The version command replies only by emitting on
 * commandEvents, so something must subscribe before the page sends it.
 */
package com.solrotix.linklanguage

import android.webkit.JavascriptInterface
import com.evtetec.cuento.webapp.video.espn.model.VideoDataEspn
import com.evtetec.espnbetsheet.BetOrigin
import com.evtetec.log.DevLog
import com.evtetec.telx.event.ErrorEvent
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.fantasy.injection.glue.DeepLinkRouter
import com.solrotix.linklanguage.models.CommandVideo
import com.solrotix.linklanguage.models.CommandVideos
import com.solrotix.linklanguage.models.LinkLanguageMessage
import com.solrotix.model.componentfeed.Item
import io.reactivex.subjects.PublishSubject

class LinkLanguageCallbacks(
    private val injectionGlue: DeepLinkRouter,
    private val deps: LinkLanguageDeps,
    private val appVersion: String,
) {

    val allowedNames = listOf("video", "gmStrp", "exLnks")

    /**
     * Hot stream with no replay: an event emitted while nobody is subscribed is lost.
     */
    val commandEvents: PublishSubject<LinkLanguageEvent> = PublishSubject.create()

    @JavascriptInterface
    fun getAppVersion(): String {
        return appVersion
    }

    /**
     * Opens paramsUrl through the router's openUrl, the same route the loadExternalURL JSON
     * command takes.
     */
    @JavascriptInterface
    fun loadExternalURL(paramsUrl: String, paramStoreUrl: String) {
        injectionGlue.openUrl(paramsUrl)
    }

    @JavascriptInterface
    fun loadMinibrowserWithURL(url: String) {
        injectionGlue.handleDeepLink(url)
    }

    /**
     * Dispatches a JSON command sent from the web page by its command name.
     */
    @JavascriptInterface
    fun sendJSONMessage(jsonInput: String) {
        val mviCycleFacade = injectionGlue.mviCycleFacade
        DevLog.debug("LinkLanguageCallbacks: ${jsonInput}")

        // Malformed input throws inside fromJson. The catch reports it and yields null, so no
        // branch below runs.
        val message = try {
            deps.moshi.adapter(LinkLanguageMessage::class.java).fromJson(jsonInput)
        } catch (e: Exception) {
            deps.courier.send(ErrorEvent("Failed to parse JSON for class ${LinkLanguageMessage::class.java}", e))
            null
        }

        message?.let {
            val bridgeParams = message.params
            val commandName = message.commandName
            // Matches commandName exactly. A null or unknown name falls through every branch, and
            // the message is dropped without a log.
            when {
                commandName == "loadExternalURL" -> {
                    bridgeParams?.url?.let { url ->
                        injectionGlue.openUrl(url)
                    }
                }
                // With no callBack nothing is emitted. Otherwise the page function's name travels
                // in SetAppVersion.
                commandName == "version" -> {
                    message.callBack?.let { callbackMethod ->
                        commandEvents.onNext(LinkLanguageEvent.SetAppVersion(callbackMethod))
                    }
                }
                commandName == "loadVideo" -> {
                    // The whole original string is decoded again, so params must hold a video
                    // object. A missing or null params throws and is reported like any other parse
                    // error.
                    val commandVideo = try {
                        deps.moshi.adapter(CommandVideo::class.java).fromJson(jsonInput)
                    } catch (e: Exception) {
                        deps.courier.send(ErrorEvent("Failed to parse JSON for class ${CommandVideo::class.java}", e))
                        null
                    }

                    commandVideo?.let {
                        val video = commandVideo.params.video
                        // Wraps the one video in a single-item list. An id of 42 gives videoId
                        // "42", and a null id gives a null videoId.
                        val videoData = VideoDataEspn(
                            videoObjects = listOf(
                                Item(
                                    video = video,
                                    videoId = video.id?.toString()
                                )
                            )
                        )
                        mviCycleFacade.consume(MainViewIntent.StartVideo(videoData))
                    }
                }
                commandName == "loadVideos" -> {
                    // Same second parse as loadVideo, but params must hold a videos array. An
                    // empty array still dispatches StartVideo with no items.
                    val commandVideos = try {
                        deps.moshi.adapter(CommandVideos::class.java).fromJson(jsonInput)
                    } catch (e: Exception) {
                        deps.courier.send(ErrorEvent("Failed to parse JSON for class ${CommandVideos::class.java}", e))
                        null
                    }

                    commandVideos?.let {
                        val videos = commandVideos.params.videos
                        val videoItemList = videos.map { video ->
                            Item(
                                video = video,
                                videoId = video.id?.toString()
                            )
                        }
                        val videoData = VideoDataEspn(
                            videoObjects = videoItemList
                        )
                        mviCycleFacade.consume(MainViewIntent.StartVideo(videoData))
                    }
                }
                commandName == "loadMinibrowserWithURL" -> {
                    bridgeParams?.url?.let { url ->
                        injectionGlue.handleDeepLink(url)
                    }
                }

                commandName == "showExitModal" -> {
                    val openUrl = bridgeParams?.data?.url
                    // isNullOrEmpty covers a missing params, a missing data object, a null url and
                    // an empty string. Each of these only logs a warning.
                    if (openUrl.isNullOrEmpty()) {
                        DevLog.warn("LinkLanguageCallbacks showExitModal data url is empty")
                    } else {
                        // Only the types oddsProvider and espnbet open the bet modal, with origin
                        // ESPN_WEB_VIEW. Any other type, or a null one, does nothing.
                        when (bridgeParams?.type) {
                            "oddsProvider", "espnbet" -> {
                                mviCycleFacade.consume(
                                    MainViewIntent.OpenEspnBetModal(
                                        openUrl,
                                        BetOrigin.ESPN_WEB_VIEW
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
