/*
 * Wires telemetry events to a MelsaLixReceiver. An AdapterManager extension adds one lambda for
 * each event type: Cinco telemetry callbacks, activity resume and launch, session summaries, and
 * two kinds of video summary. Every lambda except resume looks up the application, root and Cinco
 * contexts in the TelxContextChain and builds a MelsaLixSession from them. That session is
 * flattened into string pairs and merged over an event-specific attribute map before trackPage or
 * trackEvent is called. The toMelsaLixMap overloads build those attribute maps, and JSON parse
 * failures or nameless Cinco payloads become WarningEvents sent through the Courier.
 */
package com.solrotix.fantasy.application.telemetry

import com.evtetec.melsalix.MelsaLixReceiver
import com.evtetec.courier.Courier
import com.evtetec.extensions.optStringWithFallback
import com.evtetec.mediaplayer.telx.MediaPlayerContext
import com.evtetec.mediaplayer.telx.VideoPlayerSummaryEvent
import com.evtetec.mediaplayer.telx.VideoSummaryEvent
import com.evtetec.mvi.events.TelemetryActivityLifecycleEvent
import com.evtetec.player.data.PlayLocation
import com.evtetec.player.data.PlayerOrientation
import com.evtetec.telx.AdapterManager
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.event.WarningEvent
import com.solrotix.fantasy.activity.browser.event.CincoTelemetryEvent
import org.json.JSONException
import org.json.JSONObject

/**
 * Each add call pairs an event class with MelsaLixReceiver, and the lambda receives the event, the
 * context chain and the receiver. The courier is captured only to send warnings from the Cinco
 * handler.
 */
fun AdapterManager.initializeMelsaLix(courier: Courier) {
    add(CincoTelemetryEvent::class.java, MelsaLixReceiver::class.java) { event: CincoTelemetryEvent,
                                                                        telxContextChain: TelxContextChain,
                                                                        melsaLixReceiver: MelsaLixReceiver ->
        try {
            // Malformed content makes the JSONObject constructor throw JSONException, which the
            // catch below turns into a warning, so nothing is tracked for that event.
            val parsed = JSONObject(event.content)
            val referringApp = event.referringApp
            // The attribute map comes from every JSON key not in cincoKeysToFilterOut, plus
            // "Referring App".
            val eventMap = toMelsaLixMap(parsed, referringApp)
            // The same three lookups recur in every handler; each takes the first matching context
            // in the chain's order, and a missing one is null, which the session builder turns
            // into empty strings or false.
            val sessionOptions = melsaLixApplicationContext(
                telxContextChain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull(),
                telxContextChain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull(),
                telxContextChain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
            )
            val pageName = parsed.optString("PageName", "")

            // PageName takes precedence: a payload with both PageName and EventName is reported
            // only as a page view, never as an event.
            if (pageName.isNotEmpty()) {
                val eventMapInner = eventMap.toMutableMap()
                // Session pairs are added after the event pairs, so a JSON key that matches a
                // session key such as "SWID" is overwritten by the session value, the same merge
                // order trackEvent uses.
                eventMapInner.putAll(sessionOptions.toMutableMap())
                melsaLixReceiver.trackPage(pageName, eventMapInner.toMap())
            } else {
                // Only an empty result from this lookup sends the payload to the warning branch
                // below.
                val eventName = parsed.optStringWithFallback("EventName", "eventName")
                if (eventName.isNotEmpty()) {
                    trackEvent(melsaLixReceiver, eventName, eventMap, sessionOptions)
                } else {
                    // When neither name is present nothing reaches MelsaLix, and only this warning
                    // is sent.
                    val warning = WarningEvent("Neither PageName nor EventName were found on Cinco Telemetry Callback. No analytics reported.")
                    courier.send(warning)
                }
            }
        } catch (e: JSONException) {
            // The message names the event class through its simple name and keeps the
            // JSONException as the cause.
            val msg = "Error parsing " + CincoTelemetryEvent::class.java.simpleName + " content"
            val warning = WarningEvent(msg, e)
            courier.send(warning)
        }
    }

    // Resume only forwards onResume; the context chain is ignored and no session is built.
    add(TelemetryActivityLifecycleEvent.Resume::class.java, MelsaLixReceiver::class.java) { _: TelemetryActivityLifecycleEvent.Resume,
                                                                                           _: TelxContextChain,
                                                                                           melsaLixReceiver: MelsaLixReceiver ->
        melsaLixReceiver.onResume()
    }

    add(TelemetryActivityLifecycleEvent.Launched::class.java, MelsaLixReceiver::class.java) { event: TelemetryActivityLifecycleEvent.Launched,
                                                                                             telxContextChain: TelxContextChain,
                                                                                             melsaLixReceiver: MelsaLixReceiver ->

        val sessionOptions = melsaLixApplicationContext(
            telxContextChain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull(),
            telxContextChain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull(),
            telxContextChain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        )

        // Absent extras or an absent "sendNotificationDeepLink" extra both yield "", which selects
        // the non-push branch below.
        val deeplink: String = event.intent.getExtras()?.getString("sendNotificationDeepLink") ?: ""
        val mechanism: String
        val payload: String
        // Mechanism is chosen in this order: push deeplink, then intent data, then recents or
        // direct. For example, extras with no deeplink, data set on the intent gives "Link
        // Interception" with the data string as payload, while no data and fromRecentHistory true
        // gives "Recents" with an empty payload.
        if (deeplink.isBlank()) {
            payload = event.intent.data?.toString() ?: ""
            mechanism = if (payload.isBlank()) {
                if (event.fromRecentHistory) "Recents" else "Direct"
            } else "Link Interception"
        } else {
            mechanism = "Push Notification"
            payload = deeplink
        }
        // A blank payload is reported as "NA", so the "Deeplink" value is never empty; "Screen" is
        // always "Unknown Page" for launches.
        val deeplink2 = if (payload.isBlank()) "NA" else payload
        val eventMap = mutableMapOf(
            "Mechanism" to mechanism,
            "Screen" to "Unknown Page",
            "Deeplink" to deeplink2
        )

        trackEvent(melsaLixReceiver, "App Launch", eventMap, sessionOptions)
    }

    add(SessionSummaryEvent::class.java, MelsaLixReceiver::class.java) { event: SessionSummaryEvent,
                                                                        telxContextChain: TelxContextChain,
                                                                        melsaLixReceiver: MelsaLixReceiver ->
        val applicationContext = telxContextChain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootContext = telxContextChain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val cincoContext = telxContextChain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        // The session summary passes "" as the referring app, so "Referring App" is always empty
        // for this event rather than "Not Set".
        trackEvent(
            melsaLixReceiver,
            "Fantasy Summary",
            toMelsaLixMap(event, ""),
            melsaLixApplicationContext(applicationContext, rootContext, cincoContext)
        )
    }

    add(VideoSummaryEvent::class.java, MelsaLixReceiver::class.java) { event: VideoSummaryEvent,
                                                                      telxContextChain: TelxContextChain,
                                                                      melsaLixReceiver: MelsaLixReceiver ->
        val applicationContext = telxContextChain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootContext = telxContextChain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val cincoContext = telxContextChain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        // Only the video summary also needs the MediaPlayerContext, which supplies play location
        // and start type; when it is absent both fall to their default labels.
        val mediaPlayerContext = telxContextChain.asSequence().filterIsInstance<MediaPlayerContext>().firstOrNull()
        trackEvent(
            melsaLixReceiver,
            "Video Summary",
            toMelsaLixMap(event, mediaPlayerContext, cincoContext),
            melsaLixApplicationContext(applicationContext, rootContext, cincoContext)
        )
    }

    add(VideoPlayerSummaryEvent::class.java, MelsaLixReceiver::class.java) { event: VideoPlayerSummaryEvent,
                                                                             telxContextChain: TelxContextChain,
                                                                             melsaLixReceiver: MelsaLixReceiver ->
        val applicationContext = telxContextChain.asSequence().filterIsInstance<FantasyApplicationTelxContext>().firstOrNull()
        val rootContext = telxContextChain.asSequence().filterIsInstance<FantasyRootTelxContext>().firstOrNull()
        val cincoContext = telxContextChain.asSequence().filterIsInstance<FantasyCincoTelxContext>().firstOrNull()
        trackEvent(
            melsaLixReceiver,
            "Video Player Summary",
            toMelsaLixMap(event, cincoContext),
            melsaLixApplicationContext(applicationContext, rootContext, cincoContext)
        )
    }
}

/**
 * Event pairs are copied first and session pairs put on top, so on a key collision the session
 * value wins. The receiver gets a read-only copy, leaving the caller's map unchanged.
 */
private fun trackEvent(melsaLixReceiver: MelsaLixReceiver, eventName: String, innerEventMap: Map<String, String?>, sessionOptions: MelsaLixSession) {
    val map1 = innerEventMap.toMutableMap()
    val map2 = sessionOptions.toMutableMap()
    map1.putAll(map2)
    melsaLixReceiver.trackEvent(eventName, map1.toMap())
}

/**
 * Both the raw and the bucketed time come from sessionTimeSeconds; the section is fixed to "No
 * Section".
 */
private fun toMelsaLixMap(event: SessionSummaryEvent, referringApp: String?) = mapOf(
    "Current Section in App" to "No Section",
    "Time Spent Raw" to event.sessionTimeSeconds.toString(),
    "Time Spent Bucketed" to bucketedTime(event.sessionTimeSeconds, minutesBuckets, secondsBuckets, " minutes", " seconds"),
    "Referring App" to referringApp,
    "EventName" to "Fantasy Summary"
)

/**
 * Builds the MelsaLix session from the application, root and Cinco telemetry contexts.
 */
private fun melsaLixApplicationContext(contextualScope: FantasyApplicationTelxContext?,
                                      connectionContext: FantasyRootTelxContext?,
                                      cincoContext: FantasyCincoTelxContext?): MelsaLixSession {
    // Every field tolerates missing contexts: null contexts give empty strings and false flags.
    // hasFavorites is always false and fantasyAppUser always true, whatever the contexts hold.
    val didSession = contextualScope?.didSession
    val swid = didSession?.swid.orEmpty()
    val loggedIn = didSession?.loggedIn == true
    val userHasEspn = connectionContext?.hasEspnAppInstalled == true
    val tablet = connectionContext?.tablet == true
    val carrierName = connectionContext?.carrierName.orEmpty()
    val deviceModel = connectionContext?.deviceModel.orEmpty()
    val languageCode = connectionContext?.languageCode.orEmpty()
    val edition = "en-us"
    val playsFantasy = cincoContext?.playsFantasy.orEmpty()
    val unid = didSession?.unid.orEmpty()
    val hasEspnPlus = connectionContext?.hasEspnPlus == true
    return MelsaLixSession(
        swid = swid,
        site = "ma:espn:flm",
        loggedIn = loggedIn,
        hasFavorites = false,
        hasEspnAppInstalled = userHasEspn,
        tablet = tablet,
        carrierName = carrierName,
        deviceName = deviceModel,
        edition = edition,
        languageCode = languageCode,
        playsFantasy = playsFantasy,
        fantasyAppUser = true,
        unid = unid,
        hasEspnPlus = hasEspnPlus
    )
}

/**
 * Builds the per-video attribute map. Nullable event strings are replaced with "" and fields the
 * event does not track are filled with fixed values such as "Not Applicable", "No" or "0".
 */
private fun toMelsaLixMap(event: VideoSummaryEvent,
                         playerContext: MediaPlayerContext?,
                         cincoContext: FantasyCincoTelxContext?): Map<String, String?> {
    val screen = cincoContext?.screen.orEmpty()
    val playLocation: PlayLocation? = playerContext?.playLocation
    val startType = playerContext?.startType
    // Start type is mapped by enum position, not by name. Ordinal 0 gives "Manual - Direct" and 1
    // gives "Manual - Playlist Tap"; any other ordinal, or a null start type when there is no
    // player context, gives "Continuous Play". Reordering that enum's constants would therefore
    // change the reported labels.
    val startTypeString = when (startType?.ordinal) {
        0 -> "Manual - Direct"
        1 -> "Manual - Playlist Tap"
        else -> "Continuous Play"
    }
    // A WebVal location is reported by its own location string. A null play location, or any
    // location not listed here, is reported as "Playlist".
    val playLocationString = when (playLocation) {
        PlayLocation.NewsFeed -> "FantasyAnalysis"
        PlayLocation.Story -> "Story"
        PlayLocation.PushNotification -> "Push Notification"
        PlayLocation.PlayerCard -> "Playercard"
        is PlayLocation.WebVal -> playLocation.location
        else -> "Playlist"
    }
    // "Current Section in App" and "Screen" both carry the same Cinco screen value, which is empty
    // when no Cinco context is found.
    return mapOf(
        "Did Complete Content" to event.completedContent.toAnalyticsString(),
        "Buffer Time" to event.timeBufferedSeconds.toString(),
        "Carousel Placement" to "Not Applicable",
        "Content Duration" to event.contentDurationSeconds.toString(),
        "Current Section in App" to screen,
        "Did Buffer" to event.didBuffer.toAnalyticsString(),
        "Did Dock" to "No",
        "Did Double Tap Backward" to event.doubleTappedBackwards.toAnalyticsString(),
        "Did Double Tap Forward" to event.doubleTappedForward.toAnalyticsString(),
        "Did Enter Video Player" to event.enteredVideoPlayer.toAnalyticsString(),
        "Did Get Backgrounded" to event.backgrounded.toAnalyticsString(),
        "Did Have Pre-roll" to event.hadPreRoll.toAnalyticsString(),
        "Did Orientation Change" to event.orientationChanged.toAnalyticsString(),
        "Did Pause" to event.didPause.toAnalyticsString(),
        "Did Playback Stall" to event.playbackStalled.toAnalyticsString(),
        "Did Scrub" to event.scrubbed.toAnalyticsString(),
        "Did Start Playback" to event.startedPlayback.toAnalyticsString(),
        "Did Use Volume Button" to event.usedVolumeButton.toAnalyticsString(),
        "Did View Landscape" to event.viewedLandscape.toAnalyticsString(),
        "Did View Portrait" to event.viewedPortrait.toAnalyticsString(),
        "Exit Method" to (event.exitMethod ?: ""),
        "GameID" to (event.gameId ?: ""),
        "Homescreen Video Type" to "Not Applicable",
        "League" to (event.league ?: ""),
        "Pause Count" to event.pauseCount.toString(),
        "Percentage Completed" to event.percentageCompleted.toString(),
        "Play Location" to playLocationString,
        "Player Orientation" to if (event.playerOrientation == PlayerOrientation.LANDSCAPE) "Full Screen" else "Portrait",
        "Playlist" to (event.playlist ?: ""),
        "Screen" to screen,
        "Scrub Count" to event.scrubCount.toString(),
        "Sport" to (event.sport ?: ""),
        "Start Type" to startTypeString,
        "Time Spent Dock" to "0",
        "Time Spent In-Line" to "0",
        "Time Spent Landscape" to event.timeSpentLandscapeSeconds.toString(),
        "Time Spent Portrait" to event.timeSpentPortraitSeconds.toString(),
        "Title" to (event.title ?: ""),
        "Total Time Spent" to event.timeSpentTotalSeconds.toString(),
        "Unfade Content" to "No",
        "Video Name" to (event.videoName ?: ""),
        "Video Placement" to (event.videoPlacement ?: ""),
        "Video Skipped" to event.videoSkipped.toAnalyticsString(),
        "Video Type Detail" to (event.videoTypeDetail ?: ""),
        "Was personalized" to event.wasPersonalized.toAnalyticsString(),
    )
}

/**
 * Builds the player-level summary. Counts are sent raw and bucketed, and times are sent raw and
 * bucketed through bucketedTime with minute and second suffixes; dock times are always "0".
 */
private fun toMelsaLixMap(event: VideoPlayerSummaryEvent,
                         cincoContext: FantasyCincoTelxContext?): Map<String, String?> {
    val screen = cincoContext?.screen.orEmpty()
    // "Nav Method" repeats the Cinco screen value. The mutable map is returned through the
    // read-only Map type.
    return mutableMapOf(
        "Ads Viewed Bucketed" to event.adsViewed.bucketedCount(),
        "Ads Viewed Raw" to event.adsViewed.toString(),
        "Continuous Play" to "Not Applicable",
        "Current Section in App" to screen,
        "Did Connect To Cast" to "No",
        "Did Dock" to "No",
        "Did Enter Video Player" to event.enteredVideoPlayer.toAnalyticsString(),
        "Did Go To Previous Video" to "Not Applicable",
        "Did Page Playlist" to "Not Applicable",
        "Did Switch Playlists" to "Not Applicable",
        "Did Use Closed Captions" to event.usedClosedCaptions.toAnalyticsString(),
        "Did View Landscape" to event.viewedLandscape.toAnalyticsString(),
        "Did View Portrait" to event.viewedPortrait.toAnalyticsString(),
        "Ending Playlist" to "Not Applicable",
        "Exit Method" to (event.exitMethod ?: ""),
        "Nav Method" to screen,
        "New Video Selected" to "Not Applicable",
        "Number of Videos Skipped Bucketed" to "Not Applicable",
        "Number of Videos Skipped Raw" to "Not Applicable",
        "Number of Videos Watched Bucketed" to event.videosWatched.bucketedCount(),
        "Number of Videos Watched Raw" to event.videosWatched.toString(),
        "Starting Playlist" to "Not Applicable",
        "Time Spent Bucketed" to bucketedTime(event.totalTimeSpentSeconds, minutesBuckets, secondsBuckets, " minutes", " seconds"),
        "Time Spent Dock Bucketed" to "0",
        "Time Spent Dock Raw" to "0",
        "Time Spent Landscape Bucketed" to bucketedTime(event.timeSpentLandscapeSeconds, minutesBuckets, secondsBuckets, " minutes", " seconds"),
        "Time Spent Landscape Raw" to event.timeSpentLandscapeSeconds.toString(),
        "Time Spent Portrait Bucketed" to bucketedTime(event.timeSpentPortraitSeconds, minutesBuckets, secondsBuckets, " minutes", " seconds"),
        "Time Spent Portrait Raw" to event.timeSpentPortraitSeconds.toString(),
        "Time Spent Raw" to event.totalTimeSpentSeconds.toString(),
        "Video Skip Percentage" to "Not Applicable"
    )
}

/**
 * Every kept JSON value is read with getString, and a JSONException thrown here reaches the Cinco
 * handler's catch.
 */
private fun toMelsaLixMap(jsonObject: JSONObject, referringApp: String?): Map<String, String?> = buildMap {
    jsonObject.keys().asSequence().filter { !cincoKeysToFilterOut.contains(it) }.forEach { key ->
        this[key] = jsonObject.getString(key)
    }
    // Written after the JSON keys, so it replaces any "Referring App" key from the payload; a null
    // referring app becomes "Not Set".
    this["Referring App"] = referringApp ?: "Not Set"
}

/**
 * Flattens a session into analytics keys. channel, authenticationStatus and autoplaySettings are
 * not passed by melsaLixApplicationContext, so they carry whatever the session holds for them.
 * loggedIn drives two keys: false gives "Logged Out" and "Trial", true gives "Logged In" and
 * "ESPN". tablet picks "AndroidTab" over "Android".
 */
fun MelsaLixSession.toMutableMap(): Map<String, String?> = mutableMapOf(
    "SWID" to swid,
    "channel" to channel,
    "Site" to site,
    "RegistrationStatus" to if (loggedIn) "Logged In" else "Logged Out",
    "RegistrationType" to if (loggedIn) "ESPN" else "Trial",
    "InsiderStatus" to if (hasEspnPlus) "insider:yes" else "insider:no",
    "UserHasFavorites" to hasFavorites.toAnalyticsString(),
    "AppNamePlatform" to if (tablet) "AndroidTab" else "Android",
    "CarrierName" to carrierName,
    "DeviceName" to deviceName,
    "edition" to edition,
    "LanguageCode" to languageCode,
    "AuthenticationStatus" to authenticationStatus,
    "Autoplay Setting" to autoplaySettings,
    "Plays Fantasy" to playsFantasy,
    "Fantasy App User" to fantasyAppUser.toAnalyticsString(),
    "UNID" to unid
)
