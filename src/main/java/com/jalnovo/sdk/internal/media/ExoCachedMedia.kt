package com.jalnovo.sdk.internal.media

import android.content.Context
import androidx.media3.common.DrmInitData
import com.google.android.exoplayer2.offline.StreamKey
import com.jalnovo.sdk.BifThumbnailSet
import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.offline.CachedMedia
import com.jalnovo.sdk.media.offline.DownloadRequest
import com.jalnovo.sdk.media.offline.DownloadStatus
import com.jalnovo.sdk.media.offline.LicenseRenewalResult
import java.io.File
import java.util.Date

/**
 * A media item kept for offline playback through the player's downloader: the request it was
 * asked for with, its place in the download queue, the renditions chosen for it, the DRM data of
 * its stream (and of its audio, when that has keys of its own) and the offline licenses (video, and audio when the audio has keys of its own) got
 * for it, when they expire, how their last renewal ended and the BIF thumbnails kept beside it.
 */
internal class ExoCachedMedia(
    override val id: ContentIdentifier,
    val request: DownloadRequest,
    val orderNumber: Int
) : CachedMedia {

    override var status: DownloadStatus = DownloadStatus.None()

    var renditionKeys: List<StreamKey> = emptyList()

    var drmInitData: DrmInitData? = null

    var audioDrmInitData: DrmInitData? = null

    var license: ByteArray = byteArrayOf()

    var audioLicense: ByteArray = byteArrayOf()

    var expiration: Date? = null

    var lastLicenseRenewalResult: LicenseRenewalResult? = null

    var thumbnailsSize: Long = 0L

    /**
     * The folder of this item's thumbnails in the app's files, made when missing.
     */
    fun getThumbnailDirectory(context: Context): File =
        File(File(context.filesDir, "thumbnails"), "${id.type}_${id.id}").apply { mkdirs() }

    /**
     * The name of the [index]th presentation of [bifSet], by the set's resolution.
     */
    fun generateThumbnailFileName(bifSet: BifThumbnailSet, index: Int): String =
        "${bifSet.resolution ?: "${bifSet.thumbnailWidth}x${bifSet.thumbnailHeight}"}_$index.bif"

    fun removeThumbnails(context: Context) {
        getThumbnailDirectory(context).deleteRecursively()
        thumbnailsSize = 0L
    }
}
