/*
 * Turns playlist intents into streams of MediaPlaylistResult values for an MVI screen. On
 * Initialize it branches on the playlist version from mediaFeatures. Version 1 resolves the
 * intent's media sources through a video lookup and a watch-graph airing lookup, then reorders the
 * merged results. Any other version requests a roster playlist using the current session and the
 * viewer's watched video ids. Loading paths emit Loading first, then either Initialize with a
 * non-empty list or LoadingComplete, while playback-complete and selection intents only tag their
 * result with the current playlist version.
 */
package com.evtetec.mediaplayer.playlist.viewmodel

import com.melrolio.fantasyservice.video.VideoRepository
import com.melrolio.fantasyservice.videoPlaylist.VideoPlaylistSource
import com.evtetec.log.DevLog
import com.evtetec.mediaplayer.data.PlaylistRequestParams
import com.evtetec.mediaplayer.data.toMediaData
import com.evtetec.mediaplayer.player.watchHistory.WatchHistoryRepository
import com.evtetec.mediaplayer.playlist.toggle.MediaFeatures
import com.evtetec.mediaplayer.playlist.view.MediaPlaylistIntent
import com.evtetec.mvi.MviResultFactory
import com.evtetec.mydisney.OneIdService
import com.evtetec.mydisney.OneIdSession
import com.evtetec.player.data.AuthenticatedPlayback
import com.evtetec.player.data.AuthorizationType
import com.evtetec.player.data.MediaSource
import com.evtetec.player.data.PlayableMediaContent
import com.evtetec.player.data.UnauthenticatedPlayback
import com.solrotix.api.watch.graph.AiringsCallback
import com.solrotix.api.watch.graph.WatchGraphAPI
import com.solrotix.entitlements.EntitlementsRepository
import com.solrotix.model.componentfeed.Video
import com.solrotix.model.video.VideoResponse
import com.solrotix.model.videoPlaylist.VideoPlaylistResponse
import com.solrotix.watchespn.sdk.Airing
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * playlistRequestParams is the base for every v2 request; when it is null, every v2 path ends in
 * LoadingComplete without any request being made.
 */
class MediaPlaylistResultFactory(
    private val videoService: VideoRepository,
    private val watchGraphAPI: WatchGraphAPI,
    private val entitlementsRepository: EntitlementsRepository,
    private val oneIdService: OneIdService,
    private val videoPlaylistService: VideoPlaylistSource,
    private val watchHistoryRepository: WatchHistoryRepository,
    private val mediaFeatures: MediaFeatures,
    private val playlistRequestParams: PlaylistRequestParams?,
) : MviResultFactory<MediaPlaylistIntent, MediaPlaylistResult> {

    /**
     * Each intent builds a new Observable and nothing is cached between calls, so a repeated
     * intent repeats its requests.
     */
    override fun create(intent: MediaPlaylistIntent): Observable<MediaPlaylistResult> {
        return when (intent) {
            is MediaPlaylistIntent.Initialize -> createInitialize(intent)
            MediaPlaylistIntent.PlaybackComplete -> videoComplete()
            is MediaPlaylistIntent.VideoSelected -> videoSelected(intent)
            is MediaPlaylistIntent.LoadPlaylist -> {
                // LoadPlaylist reuses the base params but points them at the chosen content, so
                // the next playlist is built around that item.
                requestVideoPlaylist(
                    updatePlaylistRequestParams(intent.playableMediaContent)
                )
            }
        }
    }

    private fun createInitialize(intent: MediaPlaylistIntent.Initialize): Observable<MediaPlaylistResult> {
        // The version is read again on each Initialize, so a changed value from mediaFeatures
        // applies to the next initialization.
        return mediaFeatures.playlistVersion().flatMapObservable {
            when (it) {
                // Only version 1 uses the intent's playlistSource; every other value goes to the
                // v2 request with the constructor params and ignores the source list.
                1 -> v1Initialize(intent)
                else -> requestVideoPlaylist(playlistRequestParams)
            }
        }
    }

    /**
     * v1
     * fetch video data and airing data based on the MediaSource list of the intent.
     * Both APIs are called and their results are combined into one list
     * following the order of the MediaSource list.
     */
    private fun v1Initialize(intent: MediaPlaylistIntent.Initialize): Observable<MediaPlaylistResult> {

        // One: Get the media source from the list from intent
        val mediaSourceList: List<MediaSource> = intent.playlistSource

        // Two: check the media source list - shortcut if list is empty.
        if (mediaSourceList.isEmpty()) {
            // No Loading is emitted on this path, so the view goes straight to its completed
            // state.
            return Observable.just(MediaPlaylistResult.LoadingComplete)
        }

        // Three: Sort out the source list to different sources so multiple APIs could be called.
        val subcategorizedVideoIdList = mediaSourceList.toVideoIds()
        // Both lists come from the same source list; each fetch below returns an empty map for an
        // empty list, so a list with no airing deeplinks makes no watch-graph call.
        val subcategorizedAiringDeeplinkList = mediaSourceList.toAiringDeeplink()

        // Four: Call the APIs and handle their respective responses.
        val videoApiSubscription = fetchVideoData(subcategorizedVideoIdList)
        val airingApiSubscription = fetchAiring(subcategorizedAiringDeeplinkList)

        // Five: Merge the responses and map them to MediaPlaylistResult per the order
        // based on the original order of mediaSourceList.
        return Single.zip(
            videoApiSubscription,
            airingApiSubscription,
            BiFunction { videoResult, airingResult ->
                combinePlayableContent(
                    mediaSourceList,
                    videoResult,
                    airingResult,
                )
            }
        )
            .flatMapObservable {
                // zip emits only once both Singles succeed; if either fails, no combined list is
                // built and the error goes downstream after Loading, since this path has no error
                // fallback.
                toInitializeObservable(it)
            }.startWith(MediaPlaylistResult.Loading)
    }

    /**
     * airingDeeplinks could contain none, one or multiple airings data.
     */
    private fun fetchAiring(airingDeeplinks: List<String>): Single<Map<String, PlayableMediaContent>> {
        // An empty list skips the watch-graph call and yields an empty map, which lets zip still
        // complete with the video results.
        if (airingDeeplinks.isEmpty()) {
            return Single.just(emptyMap<String, PlayableMediaContent>())
        }
        val airingsRequestSubscriber =
            Single.create<Map<String, PlayableMediaContent>> { emitter ->
                watchGraphAPI.getAiringsFromDeepLinks(
                    airingDeeplinks,
                    object : AiringsCallback {
                        // A failure reported by the watch graph fails this Single and, through
                        // zip, the whole v1 initialization.
                        override fun onFailure(errorMessage: String?) {
                            DevLog.error("MediaPlaylistResultFactory Failed to get airings, message: $errorMessage")
                            emitter.onError(Throwable(errorMessage))
                        }

                        override fun onSuccess(airings: MutableList<out Airing>) {
                            if (airings.isNotEmpty()) {
                                // Map keys are airing ids, which combinePlayableContent later
                                // matches against mediaSource.id(); if two airings share an id,
                                // associate keeps the last one.
                                emitter.onSuccess(airings.associate {
                                    val authorizationType =
                                        when {
                                            // The checks run in order and the first match wins: an
                                            // airing allowing both direct and MVPD auth is TVE,
                                            // one allowing open and direct auth is E_PLUS, and
                                            // OPEN applies only when no earlier check passes.
                                            it.isShieldAuth ||
                                                it.canMvpdAuth() ||
                                                it.canIspAuth() ->
                                                AuthorizationType.TVE
                                            it.canDirectAuth() ->
                                                AuthorizationType.E_PLUS
                                            it.canOpenAuth() ->
                                                AuthorizationType.OPEN
                                            else ->
                                                AuthorizationType.UNDETERMINED
                                        }

                                    // create our map entry
                                    return@associate (
                                        it.id to AuthenticatedPlayback(
                                            it,
                                            authorizationType,
                                        )
                                        )
                                })
                            } else {
                                // An empty answer still succeeds with an empty map rather than an
                                // error, so the video results can still be shown.
                                emitter.onSuccess(emptyMap<String, PlayableMediaContent>())
                            }
                        }
                    },
                    false
                )
            }

        return airingsRequestSubscriber
    }

    /**
     * videoIds could contain none, one or multiple videoIds.
     */
    private fun fetchVideoData(videoIds: List<String>): Single<Map<String, PlayableMediaContent>> {
        // Same short-circuit as fetchAiring: no ids means no video request and an empty map for
        // zip.
        if (videoIds.isEmpty()) {
            return Single.just(emptyMap<String, PlayableMediaContent>())
        }
        return videoService.loadVideos(videoIds)
            .map {
                // Each response becomes a map keyed by media id so it can be merged with the
                // airing map.
                videoResponseToPlaybackMap(it)
            }
    }

    /**
     * Content entries without a video are dropped and every video becomes an
     * UnauthenticatedPlayback; when two entries share a media id, associateBy keeps the later one.
     */
    private fun videoResponseToPlaybackMap(
        videoResponse: VideoResponse
    ): Map<String, PlayableMediaContent> =
        videoResponse
            .content
            .asSequence()
            .map { it.video }
            .filterNotNull()
            .map { toUnauthenticatedPlayback(it) }
            .associateBy { it.mediaData.id }

    private fun toUnauthenticatedPlayback(video: Video): UnauthenticatedPlayback =
        UnauthenticatedPlayback(video.toMediaData())

    companion object {
    // Marked JvmStatic on the companion, so Java callers can invoke it as a static method without
    // a factory instance.
    @JvmStatic
    fun combinePlayableContent(
        mediaSourceList: List<MediaSource>,
        videoResult: Map<String, PlayableMediaContent>,
        airingResult: Map<String, PlayableMediaContent>
    ): List<PlayableMediaContent> {

        // puts everything into one list based on the original ordering of mediaSourceList
        val combinedResult = videoResult.toMutableMap()
        // Airings are put in last, so on an id collision the AuthenticatedPlayback replaces the
        // unauthenticated video entry.
        combinedResult.putAll(airingResult)
        val orderedList: MutableList<PlayableMediaContent> = mutableListOf()
        for (mediaSource: MediaSource in mediaSourceList) {
            // Sources whose id is in neither map are skipped, and a source listed twice adds its
            // content twice; for sources [A, B, C] with video {A} and airing {C}, the result is
            // [A, C].
            combinedResult[mediaSource.id()]?.also { orderedList.add(it) }
        }
        return orderedList
    }
    }

    private fun toInitializeObservable(videoPlaylist: List<PlayableMediaContent>): Observable<MediaPlaylistResult> {

        // An empty combined list, for example when no source matched either response, ends loading
        // instead of initializing an empty playlist.
        return if (videoPlaylist.isNotEmpty()) {
            Observable.just(MediaPlaylistResult.Initialize(videoPlaylist))
        } else {
            Observable.just(MediaPlaylistResult.LoadingComplete)
        }
    }

    private fun videoComplete(): Observable<MediaPlaylistResult> {
        return mediaFeatures.playlistVersion().flatMapObservable {
            // The version travels with the result so whatever consumes it can tell which playlist
            // flow it belongs to.
            Observable.just(MediaPlaylistResult.PlaybackComplete(it))
        }
    }

    private fun videoSelected(intent: MediaPlaylistIntent.VideoSelected): Observable<MediaPlaylistResult> {
        return mediaFeatures.playlistVersion().flatMapObservable {
            // The selected content is passed through unchanged, tagged with the version read when
            // this intent arrives.
            Observable.just(MediaPlaylistResult.VideoSelected(intent.playableMediaContent, it))
        }
    }

    /** v2
     * Calls the VideoPlaylistService to get the playlist.
     */

    private fun requestVideoPlaylist(playlistRequestParams: PlaylistRequestParams?): Observable<MediaPlaylistResult> {
        // Null params, whether from the constructor or from updatePlaylistRequestParams, end the
        // stream with LoadingComplete and no Loading.
        if (playlistRequestParams != null) {
            // The session is fetched first because its swid and s2Token go into the playlist
            // request; the watch history is read next, then the playlist is requested.
            val videoPlaylistMediaDataSubscription: Single<List<UnauthenticatedPlayback>> = oneIdService.session()
                .flatMap { session ->
                    loadWatchedVideoIds(playlistRequestParams, this, session)
                }
                .onErrorReturn {
                    // Any error in the chain, from the session, the watch history or the playlist
                    // call, becomes an empty list, so the stream emits Loading then
                    // LoadingComplete instead of failing.
                    emptyPlaylistOnError(it)
                }

            return videoPlaylistMediaDataSubscription.flatMapObservable {
                playlistToObservable(it)
            }.startWith(MediaPlaylistResult.Loading)
        } else {
            return Observable.just(MediaPlaylistResult.LoadingComplete)
        }
    }

    private fun playlistToObservable(videoPlaylist: List<PlayableMediaContent>): Observable<MediaPlaylistResult> {

        // Same emptiness rule as toInitializeObservable: an empty roster playlist ends loading
        // rather than initializing.
        return if (videoPlaylist.isNotEmpty()) {
            Observable.just(MediaPlaylistResult.Initialize(videoPlaylist))
        } else {
            Observable.just(MediaPlaylistResult.LoadingComplete)
        }
    }

    /**
     * Reads the watched video ids from the watch history and requests the playlist with them.
     */
    fun loadWatchedVideoIds(
        params: PlaylistRequestParams,
        factory: MediaPlaylistResultFactory,
        session: OneIdSession,
    ): Single<List<UnauthenticatedPlayback>> =
        (
            if (params.authenticatedContent)
                factory.watchHistoryRepository.videoIds(
                    factory.watchHistoryRepository.configuration.authWatchedVideosFileName
                )
            else
                factory.watchHistoryRepository.videoIds(
                    factory.watchHistoryRepository.configuration.nonAuthWatchedVideosFileName
                )
            ).flatMapSingle { watchedVideoIds ->
                fetchVideoPlaylistSingle(factory, params, session, watchedVideoIds)
            }

    /**
     * Called from loadWatchedVideoIds with this factory, it builds the roster request from the
     * possibly retargeted params, the session credentials and the watched ids. Entitlements are
     * read from the repository only when this runs, after the session and watch history have
     * resolved.
     */
    fun fetchVideoPlaylistSingle(
        factory: MediaPlaylistResultFactory,
        params: PlaylistRequestParams,
        session: OneIdSession,
        watchedVideoIds: Set<String>,
    ): Single<List<UnauthenticatedPlayback>> {

        val service = factory.videoPlaylistService
        val videoPlaylistSingle: Single<VideoPlaylistResponse> =
            service.rosterVideoPlaylist(
                contentId = params.contentId,
                playerIds = params.rosterPlayerIds,
                playbackOrigin = params.playbackOrigin,
                watchedVideoIds = watchedVideoIds.toList(),
                swid = session.swid,
                s2Token = session.s2Token,
                platform = params.sportId,
                entitlements = factory.entitlementsRepository.entitlements
            )

        return videoPlaylistSingle.map { response ->
            videoPlaylistToPlaybacks(response)
        }
    }

    private fun videoPlaylistToPlaybacks(videoPlaylistResponse: VideoPlaylistResponse):
        List<UnauthenticatedPlayback> {
        // Every playlist item becomes an UnauthenticatedPlayback in the order returned, so v2
        // results never carry an authorization type.
        return videoPlaylistResponse.content.items.map { videoItem ->
            UnauthenticatedPlayback(videoItem.toMediaData())
        }
    }

    /**
     * The error is not inspected, so every failure reaches the view the same way as an empty
     * playlist.
     */
    private fun emptyPlaylistOnError(error: Throwable): List<UnauthenticatedPlayback> {
        return emptyList()
    }

    private fun updatePlaylistRequestParams(playableMediaContent: PlayableMediaContent):
        PlaylistRequestParams? {

        // With no base params there is nothing to retarget, so null is returned and
        // requestVideoPlaylist completes at once.
        return playlistRequestParams?.let {
            // copy keeps the remaining fields such as roster player ids and playback origin;
            // authenticatedContent is true only for AuthenticatedPlayback, which makes
            // loadWatchedVideoIds read the authenticated watched-videos file.
            it.copy(
                contentId = playableMediaContent.id,
                authenticatedContent = (
                    playableMediaContent is
                        AuthenticatedPlayback
                    )
            )
        }
    }
}
