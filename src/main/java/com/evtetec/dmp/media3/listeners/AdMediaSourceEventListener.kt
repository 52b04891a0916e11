/*
 * Reports the HLS playlist loads of one inserted ad asset as pqoe events. Only manifest loads are
 * handled. A load whose last path segment matches the asset's URI counts as the multivariant
 * playlist. Any other manifest load is looked up in the tracker's current multivariant playlist,
 * which yields audio, subtitle or video details for a variant-fetched event. A failed load sends
 * the same fetched event, followed by a non-fatal ad-server error event. The helper and asset are
 * read once from the insertion tag, and the start, cancel, format and discard callbacks do
 * nothing.
 */
package com.evtetec.dmp.media3.listeners

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.pqoe.toPqoeFrameRate
import com.evtetec.dmp.media3.ads.debugLog
import com.evtetec.dmp.media3.ads.InsertionAsset
import com.evtetec.dmp.media3.ads.InsertionTag
import com.evtetec.dmp.sgai.PLACEHOLDER_PLAYBACK_CONTEXT
import com.evtetec.dmp.sgai.util.AdsLogger
import com.jalnovo.sdk.pqoe.models.AdAudioData
import com.jalnovo.sdk.pqoe.models.AdSubtitleData
import com.jalnovo.sdk.pqoe.models.AdVideoData
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.ErrorLevel
import com.jalnovo.sdk.pqoe.models.MediaSegmentType
import com.jalnovo.sdk.pqoe.models.NonFatalPlaybackErrorEventArgs
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import logcat.LogPriority
import logcat.logcat
import java.io.IOException

/**
 * With a null tracker, variant playlist loads only log a warning and emit nothing.
 */
internal class AdMediaSourceEventListener(
    insertionTag: InsertionTag,
    private val hlsPlaylistTracker: HlsPlaylistTracker?,
) : MediaSourceEventListener {
    /**
     * When this is null, every emit below is skipped, but the load logging still runs.
     */
    private val pqoeEventHelper: PqoeEventHelper? = insertionTag.pqoeEventHelper
    /**
     * Its URI's last path segment identifies the multivariant playlist. Its groupIndex and index
     * tag every event, whatever the mediaPeriodId says.
     */
    private val insertionAsset: InsertionAsset = insertionTag.insertionAsset

    override fun onDownstreamFormatChanged(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        mediaLoadData: MediaLoadData,
    ) = Unit

    override fun onLoadCanceled(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
    ) = Unit

    override fun onLoadCompleted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
    ) {
        val loadUri: Uri = loadEventInfo.uri
        // Loads of media segments and other non-manifest data only reach the debug log below.
        val isManifest = mediaLoadData.dataType == C.DATA_TYPE_MANIFEST
        AdsLogger.d { "onLoadCompleted: mediaPeriodId:${mediaPeriodId.debugLog()} isManifest:$isManifest - $loadUri" }
        if (isManifest) {
            // Manifest type could be Multivariant or a Variant media playlists.
            if (areEqualPathSegments(insertionAsset.uri.pathSegments.lastOrNull(), loadUri.pathSegments.lastOrNull())) {
                // Multivariant playlist is fetched.
                AdsLogger.i(mediaPeriodId?.adGroupIndex, mediaPeriodId?.adIndexInAdGroup) {
                    "OnAdMultivariantFetched ${loadEventInfo.uri}"
                }
                // The mediaPeriodId may be null, so the indices come from the asset and
                // mediaPeriodId is used only for logging.
                pqoeEventHelper?.emitOnScope(
                    PqoeEventData.AdEvent.OnAdMultivariantFetched(
                        adGroupIndex = insertionAsset.groupIndex,
                        indexInGroup = insertionAsset.index,
                        url = loadUri.toString(),
                    ),
                )
            } else {
                // Versus variant playlist is fetched.
                AdsLogger.i(mediaPeriodId?.adGroupIndex, mediaPeriodId?.adIndexInAdGroup) {
                    "OnAdVariantFetched ${loadEventInfo.uri}"
                }
                // Needs the tracker to already hold a multivariant playlist. Otherwise the event
                // is dropped.
                processVariantPlaylistLoadPqoeEvent(loadUri)
            }
        }
    }

    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean,
    ) {
        val isManifest = mediaLoadData.dataType == C.DATA_TYPE_MANIFEST
        val loadUri: Uri = loadEventInfo.uri
        AdsLogger.e {
            "onLoadError: mediaPeriodId:${mediaPeriodId.debugLog()} isManifest:$isManifest - $loadUri error:${error.message}"
        }
        if (isManifest) {
            // Manifest type could be Multivariant or a Variant media playlists.
            if (areEqualPathSegments(insertionAsset.uri.pathSegments.lastOrNull(), loadUri.pathSegments.lastOrNull())) {
                // The multivariant playlist itself failed to load.
                pqoeEventHelper?.emitOnScope(
                    PqoeEventData.AdEvent.OnAdMultivariantFetched(
                        adGroupIndex = insertionAsset.groupIndex,
                        indexInGroup = insertionAsset.index,
                        url = loadUri.toString(),
                    ),
                )
                // This runs after the fetched event, so consumers see the fetch first and then the
                // error.
                sendNonFatalPlaybackErrorEventArgs(error)
            } else {
                // A variant playlist failed to load.
                processVariantPlaylistLoadPqoeEvent(
                    loadUri = loadUri,
                    error = error,
                )
            }
        }
    }

    override fun onLoadStarted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
    ) = Unit

    override fun onUpstreamDiscarded(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        mediaLoadData: MediaLoadData,
    ) = Unit

    private fun processVariantPlaylistLoadPqoeEvent(
        loadUri: Uri,
        error: IOException? = null,
    ) {
        // This is null until the tracker has loaded the primary playlist.
        val multivariantPlaylist: HlsMultivariantPlaylist? = hlsPlaylistTracker?.multivariantPlaylist
        multivariantPlaylist
            ?: run {
                logcat(LogPriority.WARN) {
                    "Failed to get multivariantPlaylist"
                }
                // Returns from processVariantPlaylistLoadPqoeEvent itself, so neither the fetched
                // event nor the error event is sent, even on a load error.
                return
            }
        val audioGroupList = multivariantPlaylist.audios
        val subtitleGroupList = multivariantPlaylist.subtitles
        val variantFormats = multivariantPlaylist.variants
        // Yields a pair of (nullable data, segment type). Audio renditions are checked first, then
        // subtitles, then variants. A URI that matches none of them still reports video, with null
        // videoData.
        val (audioVideoSubtitleData, segmentType) =
            when {
                // Uri equality compares the whole URI string, so a differing query or scheme gives
                // no match.
                audioGroupList.any { it.url == loadUri } -> {
                    // Fetched audio group list format
                    val audio =
                        audioGroupList.find {
                            it.url == loadUri
                        }
                    // The arguments are positional: channel count, codecs, language and then the
                    // rendition's groupId. Missing strings become empty.
                    val audioData =
                        audio?.let { audioRendition ->
                            AdAudioData(
                                audioRendition.format.channelCount,
                                audioRendition.format.codecs.orEmpty(),
                                audioRendition.format.language.orEmpty(),
                                audioRendition.groupId,
                            )
                        }
                    audioData to MediaSegmentType.audio
                }

                subtitleGroupList.any { it.url == loadUri } -> {
                    // Fetched subtitle group list format
                    val subtitle =
                        subtitleGroupList.find {
                            it.url == loadUri
                        }
                    val subtitleData =
                        subtitle?.let { subtitleRendition ->
                            AdSubtitleData(
                                subtitleVisibility = false,
                                playlistSubtitleLanguage = subtitleRendition.format.language,
                                playlistSubtitleName = subtitleRendition.groupId,
                            )
                        }
                    subtitleData to MediaSegmentType.subtitle
                }

                else -> {
                    // process video groupList format
                    val v =
                        variantFormats.find {
                            it.url == loadUri
                        }
                    val videoData =
                        v?.let { variantFormat ->
                            AdVideoData(
                                playlistFrameRate = variantFormat.format.frameRate.toPqoeFrameRate(),
                                playlistResolution = "${variantFormat.format.width}x${variantFormat.format.height}",
                                playlistVideoCodec = variantFormat.format.codecs.orEmpty(),
                                playlistVideoRange =
                                    multivariantPlaylist.getValueFromTagViaBitrate(
                                        bitrate = variantFormat.format.bitrate,
                                        key = "VIDEO-RANGE",
                                    ),
                                videoAverageBitrate = variantFormat.format.averageBitrate.toLong(),
                                videoBitrate = variantFormat.format.bitrate.toLong(),
                            )
                        }
                    videoData to MediaSegmentType.video
                }
            }
        // The as? casts leave exactly one of the three data fields non-null, the one matching
        // segmentType. All three are null when no rendition matched.
        pqoeEventHelper?.emitOnScope(
            PqoeEventData.AdEvent.OnAdVariantFetched(
                adGroupIndex = insertionAsset.groupIndex,
                indexInGroup = insertionAsset.index,
                url = loadUri.toString(),
                mediaSegmentType = segmentType,
                adAudioData = audioVideoSubtitleData as? AdAudioData,
                adSubtitleData = audioVideoSubtitleData as? AdSubtitleData,
                adVideoData = audioVideoSubtitleData as? AdVideoData,
            ),
        )
        // The error event always follows its fetched event.
        if (error != null) {
            sendNonFatalPlaybackErrorEventArgs(error)
        }
    }

    private fun sendNonFatalPlaybackErrorEventArgs(error: IOException) {
        // Every load IOException is reported as an adServerError at error level in the ad context.
        // A null message becomes "Unknown error".
        val args =
            NonFatalPlaybackErrorEventArgs(
                applicationContext = ApplicationContext.ad,
                error = QoePlaybackError.adServerError,
                errorDetail = error.message ?: "Unknown error",
                errorLevel = ErrorLevel.error,
                playbackContext = PLACEHOLDER_PLAYBACK_CONTEXT,
            )
        pqoeEventHelper?.emitOnScope(
            PqoeEventData.OnNonFatalPlaybackError(args),
        )
    }
}
