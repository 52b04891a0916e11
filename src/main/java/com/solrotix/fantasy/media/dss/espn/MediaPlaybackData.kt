/*
 * Holds the settings for one media playback request and passes them between Android components as
 * a Parcelable. Every assignment to streamUrl adds parameters through
 * MediaUtility.appendParamsInVodUri, based on mediaType, useAppSectionId and videoUrlParamConfig,
 * so set those before streamUrl. At construction, an empty stream URL is filled from the ad-free
 * URL, or else the ad URL. writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.solrotix.fantasy.media.dss.espn

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.solrotix.android.media.model.VideoUrlParamConfig
import com.solrotix.android.media.model.event.MediaUtility
import com.solrotix.watchespn.sdk.Airing

/**
 * Every property is a primary-constructor parameter, including the private _streamUrl, so copy(),
 * equals() and hashCode() cover all of them.
 */
data class MediaPlaybackData(
    var airing: Airing? = null,
    @JvmField var contentUrls: ArrayList<String> = ArrayList(),
    var deeplink: String? = "No Link",
    private var _streamUrl: String? = "",
    var adStreamUrl: String? = "",
    var adFreeStreamUrl: String? = "",
    var seekPosition: Long = 0L,
    var muteOnStart: Boolean = false,
    var isAuthenticatedContent: Boolean = false,
    var isEpisode: Boolean = false,
    var autoStart: Boolean = false,
    var videoUrlParamConfig: VideoUrlParamConfig? = null,
    var isHideCcLive: Boolean = false,
    var useAppSectionId: Boolean = false,
    var isHomeScreenVideo: Boolean = false,
    var mediaType: Int = -1,
    var supportsAutoPlay: Boolean = false
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them, and turns each Boolean back
     * from one byte, where nonzero means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Airing::class.java.classLoader),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(VideoUrlParamConfig::class.java.classLoader),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    )

    var streamUrl: String?
        get() = _streamUrl
        set(value) {
            var url: String? = null
            // Media type 1 is treated as a home screen video
            if (mediaType == 1) {
                isHomeScreenVideo = true
                url = value
                // A null or empty value is not parsed as a Uri and is stored unchanged.
                if (!TextUtils.isEmpty(url)) {
                    val useAppSectionId = isHomeScreenVideo && !this@MediaPlaybackData.useAppSectionId
                    val modifiedUri = MediaUtility.appendParamsInVodUri(
                        Uri.parse(url),
                        useAppSectionId,
                        videoUrlParamConfig
                    )
                    url = modifiedUri.toString()
                }
                _streamUrl = url
            } else {
                url = value
                if (!TextUtils.isEmpty(url)) {
                    val modifiedUri = MediaUtility.appendParamsInVodUri(
                        Uri.parse(url),
                        !useAppSectionId,
                        videoUrlParamConfig
                    )
                    url = modifiedUri.toString()
                }
                _streamUrl = url
            }
        }

    /**
     * Runs after the primary constructor; a _streamUrl passed in, as copy and the parcel read do, is
     * kept as it is. Only an empty one is built from the ad URLs; if both ad-free and ad URLs are
     * empty too, the setter stores the empty value unchanged.
     */
    init {
        // Prefer the ad-free stream when one is available
        if (TextUtils.isEmpty(_streamUrl)) streamUrl = if (!TextUtils.isEmpty(adFreeStreamUrl))
            adFreeStreamUrl
        else
            adStreamUrl
    }

    /**
     * Fills an empty list with the deeplink and returns the same mutable list, so calling this can
     * change contentUrls. With the default deeplink, an empty list gets the text No Link. Once the
     * list has an entry, later calls add nothing.
     */
    fun getContentUrls(): ArrayList<String> {
        if (contentUrls.isEmpty() && deeplink?.isNotEmpty() == true) {
            deeplink?.let {
                contentUrls.add(it)
            }
        }
        return contentUrls
    }

    fun setContentUrls(contentUrls: ArrayList<String>) {
        this.contentUrls = contentUrls
    }

    /**
     * Assigns through the streamUrl setter, so the ad URL gets parameters added using the current
     * config. A null or empty ad URL leaves the stream unchanged.
     */
    fun overrideToAdStream() {
        if (!adStreamUrl.isNullOrEmpty())
            streamUrl = adStreamUrl
    }


    /**
     * The field order here is the parcel format and must match the Parcel constructor. Booleans
     * are written as byte 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(airing, flags)
        parcel.writeStringList(contentUrls)
        parcel.writeString(deeplink)
        // Writes the already-rewritten URL, which init keeps on read.
        parcel.writeString(_streamUrl)
        parcel.writeString(adStreamUrl)
        parcel.writeString(adFreeStreamUrl)
        parcel.writeLong(seekPosition)
        parcel.writeByte(if (muteOnStart) 1 else 0)
        parcel.writeByte(if (isAuthenticatedContent) 1 else 0)
        parcel.writeByte(if (isEpisode) 1 else 0)
        parcel.writeByte(if (autoStart) 1 else 0)
        parcel.writeParcelable(videoUrlParamConfig, flags)
        parcel.writeByte(if (isHideCcLive) 1 else 0)
        parcel.writeByte(if (useAppSectionId) 1 else 0)
        parcel.writeByte(if (isHomeScreenVideo) 1 else 0)
        parcel.writeInt(mediaType)
        parcel.writeByte(if (supportsAutoPlay) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable mechanism can find the factory; each parcel goes to
     * the secondary constructor.
     */
    companion object CREATOR : Parcelable.Creator<MediaPlaybackData> {
        override fun createFromParcel(parcel: Parcel): MediaPlaybackData {
            return MediaPlaybackData(parcel)
        }

        override fun newArray(size: Int): Array<MediaPlaybackData?> {
            return arrayOfNulls(size)
        }
    }

}
