/*
 * Defines media-type and position constants and a mutable, parcelable media item that carries
 * playback, metadata, tracking and list-display state for one card or playlist entry. An item is
 * made either through the primary constructor, whose defaults fill every field, or through the
 * nested Builder, whose setters chain and whose build copies the builder's current values into a
 * new item. The item is flattened by writeToParcel and rebuilt by the Parcel constructor through
 * CREATOR, and those two must keep the same field order. equals, hashCode and toString are written
 * by hand over the same field list, and that list leaves out originalMediaData.
 */
package com.solrotix.fantasy.media.dss.espn

import android.os.Parcel
import android.os.Parcelable
import com.solrotix.android.media.model.ShowType
import com.solrotix.android.media.model.VODFeedMetadata

/* Service constants */
const val MEDIADATA_MEDIA_TYPE_RADIO = 0

/**
 * Integer media-type codes: each must stay distinct from the others in this group, including
 * MEDIADATA_MEDIA_TYPE_RADIO, so that a value maps back to exactly one type.
 */
const val MEDIADATA_MEDIA_TYPE_HSV = 1
const val MEDIADATA_MEDIA_TYPE_VOD = 2
const val MEDIADATA_MEDIA_TYPE_LIVE = 3

/**
 * These codes continue the same numbering, so a new type should take the next unused integer
 * rather than reuse one.
 */
const val MEDIADATA_MEDIA_TYPE_CHROME_CAST = 4
const val MEDIADATA_MEDIA_TYPE_HSV_CAROUSEL = 5
const val MEDIADATA_MEDIA_TYPE_ALERT = 6

/**
 * Sentinel for an unset position; it equals the -1 that playlistPosition and adapterPosition take
 * by default.
 */
const val MEDIADATA_NO_POSITION = -1

/**
 * A one-character string constant kept with the other service constants.
 */
const val MEDIADATA_SPLIT_T = "T"

/**
 * Concrete MediaData implementation for espn
 */
open class MediaData(
        var id: String = "",
        var mediaPlaybackData: MediaPlaybackData = MediaPlaybackData(),
        var mediaMetaData: MediaMetaData = MediaMetaData(),
        var mediaTrackingData: MediaTrackingData = MediaTrackingData(),
        var sport: String? = "No Sport",
        var gameId : String? = "No Game ID",
        var feedSource: String? = "No Feed Source",
        var isPersonalized: Boolean = false,
        var storyId: String? = "No Story ID",

        var listenProgress: Boolean = false,
        var canPlayAd: Boolean = false,
        var personalizedScore: Int = -1,

        /**
         * use [mediaType] and [contentType] for determining views to be inflated
         */
        var contentType: String = "Unknown Type",

        /**
         * Used for ordinal placement in a playlist
         */
        var playlistPosition: Int = -1,

        var vodFeedMetadata: VODFeedMetadata = VODFeedMetadata(),
        var listMember: String = "No List Member",

        /**
         * Used to determine if the currently playing item can play decoupled ad audio
         */
        var canPlayDecoupledAd: Boolean = false,

        /**
         * has this media card been seen on screen?
         */
        var isSeen: Boolean = false,

        /**
         * has this media item finished playback once?
         */
        var isConsumed: Boolean = false,

        /**
         * used by the [RecyclerView] and it's adapter to update at the right position
         */
        var adapterPosition: Int = -1,

        /**
         * if true item was playing and now is playing the next item
         */
        var wasAutoPlaying: Boolean = false,

        /**
         * if true then this item is a header
         */
        var isHeader: Boolean = false,

        /**
         * type of show this item represents
         */
        var mediaType: ShowType = ShowType.UNKNOWN,

        var originalMediaData: com.solrotix.android.media.model.MediaData = com.solrotix.android.media.model.MediaData(),

        /**
         * true if this item is a prestitial ad
         */
        val isPrestitialAd: Boolean = false
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a field added, removed or
     * moved on one side must change the other too or every later value is misread. Booleans come
     * back as bytes, where any nonzero byte means true. The !! reads throw if the parcel holds
     * null for id, contentType, listMember or any nested parcelable, while sport, gameId,
     * feedSource and storyId may come back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readParcelable<MediaPlaybackData>(MediaPlaybackData::class.java.classLoader)!!,
            parcel.readParcelable<MediaMetaData>(MediaMetaData::class.java.classLoader)!!,
            parcel.readParcelable<MediaTrackingData>(MediaTrackingData::class.java.classLoader)!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readParcelable<VODFeedMetadata>(VODFeedMetadata::class.java.classLoader)!!,
            parcel.readString()!!,
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readParcelable<ShowType>(ShowType::class.java.classLoader)!!,
            parcel.readParcelable<com.solrotix.android.media.model.MediaData>(MediaData::class.java.classLoader)!!,
            parcel.readByte() != 0.toByte()
    )

    /**
     * Writes a fixed field order that the Parcel constructor mirrors, with each Boolean as byte 1
     * or 0. with returns its last expression, so the trailing Unit keeps this expression body
     * matching the Unit return type of writeToParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeParcelable(mediaPlaybackData, flags)
        writeParcelable(mediaMetaData, flags)
        writeParcelable(mediaTrackingData, flags)
        writeString(sport)
        writeString(gameId)
        writeString(feedSource)
        writeByte((if (isPersonalized) 1 else 0).toByte())
        writeString(storyId)
        writeByte((if (listenProgress) 1 else 0).toByte())
        writeByte((if (canPlayAd) 1 else 0).toByte())
        writeInt(personalizedScore)
        writeString(contentType)
        writeInt(playlistPosition)
        writeParcelable(vodFeedMetadata, flags)
        writeString(listMember)
        writeByte((if (canPlayDecoupledAd) 1 else 0).toByte())
        writeByte((if (isSeen) 1 else 0).toByte())
        writeByte((if (isConsumed) 1 else 0).toByte())
        writeInt(adapterPosition)
        writeByte((if (wasAutoPlaying) 1 else 0).toByte())
        writeByte((if (isHeader) 1 else 0).toByte())
        writeParcelable(mediaType, flags)
        writeParcelable(originalMediaData, flags)
        writeByte((if (isPrestitialAd) 1 else 0).toByte())
        Unit
    }

    /**
     * Returns 0 because this item declares no special contents, such as file descriptors, among
     * the values it writes.
     */
    override fun describeContents() = 0

    /**
     * The javaClass check means a subclass instance never equals a plain MediaData, even when all
     * fields match. The compared fields match those in hashCode, and originalMediaData is not
     * among them, so two items that differ only there are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MediaData

        // Nested objects are compared with their own equals, so the result also depends on how
        // MediaPlaybackData, MediaMetaData, MediaTrackingData, VODFeedMetadata and ShowType define
        // equality.
        if (id != other.id) return false
        if (mediaPlaybackData != other.mediaPlaybackData) return false
        if (mediaMetaData != other.mediaMetaData) return false
        if (mediaTrackingData != other.mediaTrackingData) return false
        if (sport != other.sport) return false
        if (gameId != other.gameId) return false
        if (feedSource != other.feedSource) return false
        if (isPersonalized != other.isPersonalized) return false
        if (storyId != other.storyId) return false
        if (listenProgress != other.listenProgress) return false
        if (canPlayAd != other.canPlayAd) return false
        if (personalizedScore != other.personalizedScore) return false
        if (contentType != other.contentType) return false
        if (playlistPosition != other.playlistPosition) return false
        if (vodFeedMetadata != other.vodFeedMetadata) return false
        if (listMember != other.listMember) return false
        if (canPlayDecoupledAd != other.canPlayDecoupledAd) return false
        if (isSeen != other.isSeen) return false
        if (isConsumed != other.isConsumed) return false
        if (adapterPosition != other.adapterPosition) return false
        if (wasAutoPlaying != other.wasAutoPlaying) return false
        if (isHeader != other.isHeader) return false
        if (mediaType != other.mediaType) return false
        if (isPrestitialAd != other.isPrestitialAd) return false

        return true
    }

    /**
     * Folds the same fields that equals checks with the usual 31 multiplier, so equal items hash
     * alike. Null strings add 0, and Int fields are added directly. Every field is a var, so
     * changing one after the item is stored in a hash-based collection changes its hash and can
     * make it impossible to find there.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + mediaPlaybackData.hashCode()
        result = 31 * result + mediaMetaData.hashCode()
        result = 31 * result + mediaTrackingData.hashCode()
        result = 31 * result + (sport?.hashCode() ?: 0)
        result = 31 * result + (gameId?.hashCode() ?: 0)
        result = 31 * result + (feedSource?.hashCode() ?: 0)
        result = 31 * result + isPersonalized.hashCode()
        result = 31 * result + (storyId?.hashCode() ?: 0)
        result = 31 * result + listenProgress.hashCode()
        result = 31 * result + canPlayAd.hashCode()
        result = 31 * result + personalizedScore
        result = 31 * result + contentType.hashCode()
        result = 31 * result + playlistPosition
        result = 31 * result + vodFeedMetadata.hashCode()
        result = 31 * result + listMember.hashCode()
        result = 31 * result + canPlayDecoupledAd.hashCode()
        result = 31 * result + isSeen.hashCode()
        result = 31 * result + isConsumed.hashCode()
        result = 31 * result + adapterPosition
        result = 31 * result + wasAutoPlaying.hashCode()
        result = 31 * result + isHeader.hashCode()
        result = 31 * result + mediaType.hashCode()
        result = 31 * result + isPrestitialAd.hashCode()
        return result
    }

    /**
     * Lists the fields in declaration order, leaving out originalMediaData, and quotes only id,
     * contentType and listMember.
     */
    override fun toString(): String {
        return "MediaData(id='$id', mediaPlaybackData=$mediaPlaybackData, mediaMetaData=$mediaMetaData, mediaTrackingData=$mediaTrackingData, sport=$sport, gameId=$gameId, feedSource=$feedSource, isPersonalized=$isPersonalized, storyId=$storyId, listenProgress=$listenProgress, canPlayAd=$canPlayAd, personalizedScore=$personalizedScore, contentType='$contentType', playlistPosition=$playlistPosition, vodFeedMetadata=$vodFeedMetadata, listMember='$listMember', canPlayDecoupledAd=$canPlayDecoupledAd, isSeen=$isSeen, isConsumed=$isConsumed, adapterPosition=$adapterPosition, wasAutoPlaying=$wasAutoPlaying, isHeader=$isHeader, mediaType=$mediaType, isPrestitialAd=$isPrestitialAd)"
    }

    /**
     * Step-by-step builder for a [MediaData] object.
     */
    open class Builder {
        /**
         * Builder defaults match the primary constructor's defaults except for canPlayAd below.
         * Fields are protected so that subclasses of this open builder can read and set them.
         */
        protected var id: String = ""
        protected var mediaPlaybackData = MediaPlaybackData()
        protected var mediaMetaData = MediaMetaData()
        protected var mediaTrackingData = MediaTrackingData()
        protected var sport: String? = "No Sport"
        protected var gameId : String? = "No Game ID"
        protected var feedSource: String? = "No Feed Source"
        protected var isPersonalized: Boolean = false
        protected var storyId: String? = "No Story ID"

        protected var listenProgress: Boolean = false
        /**
         * Defaults to true here, while the primary constructor defaults canPlayAd to false, so an
         * item from build() may play ads unless canPlayAd(false) is called.
         */
        protected var canPlayAd: Boolean = true
        protected var personalizedScore = -1

        /**
         * Used for ordinal placement in a playlist
         */
        protected var playlistPosition = -1

        /**
         * Starts as a fresh instance for each builder. build passes this same instance to the
         * item, and so do the other object fields.
         */
        protected var vodFeedMetadata: VODFeedMetadata = VODFeedMetadata()
        protected var listMember: String = "No List Member"

        /**
         * Used to determine if the currently playing item can play decoupled ad audio
         */
        protected var canPlayDecoupledAd = false

        /**
         * has this media card been seen on screen?
         */
        protected var isSeen = false

        /**
         * has this media item finished playback once?
         */
        protected var isConsumed = false

        /**
         * used by the [RecyclerView] and it's adapter to update at the right position
         */
        protected var adapterPosition = -1

        /**
         * if true item was playing and now is playing the next item
         */
        protected var wasAutoPlaying = false

        /**
         * if true then this item is a header
         */
        protected var isHeader = false

        /**
         * type of show this item represents
         */
        protected var mediaType: ShowType = ShowType.UNKNOWN

        /**
         * use [mediaType] and [contentType] for determining views to be inflated
         */
        protected var contentType = "Unknown Type"
        /**
         * Holds the model-layer MediaData, which is a separate class from the one this builder
         * creates.
         */
        protected var originalMediaData = com.solrotix.android.media.model.MediaData()

        protected var isPrestitialAd = false

        /**
         * Every setter uses apply, which returns this builder, so calls can be chained. Each
         * setter is open so that a subclass builder can override it.
         */
        open fun id(id: String) = apply { this.id = id }

        open fun mediaPlaybackData(mediaPlaybackData: MediaPlaybackData) = apply {
            this.mediaPlaybackData = mediaPlaybackData
        }

        open fun mediaMetaData(mediaMetaData: MediaMetaData) = apply { this.mediaMetaData = mediaMetaData }

        open fun mediaTrackingData(mediaTrackingData: MediaTrackingData) = apply {
            this.mediaTrackingData = mediaTrackingData
        }

        /**
         * Takes a non-null String, so the builder cannot set sport back to null once it has a
         * value, even though the field is nullable. gameId, feedSource and storyId work the same
         * way.
         */
        open fun sport(sport: String) = apply { this.sport = sport }

        open fun gameId(gameId: String) = apply { this.gameId = gameId }

        open fun feedSource(feedSource: String) = apply { this.feedSource = feedSource }

        open fun isPersonalized(isPersonalized: Boolean) = apply { this.isPersonalized = isPersonalized }

        open fun storyId(storyId: String) = apply { this.storyId = storyId }

        open fun listenProgress(listenProgress: Boolean) = apply { this.listenProgress = listenProgress }

        open fun canPlayAd(canPlayAd: Boolean) = apply { this.canPlayAd = canPlayAd }

        open fun personalizedScore(personalizedScore: Int) = apply { this.personalizedScore = personalizedScore }

        open fun playlistPosition(playlistPosition: Int) = apply { this.playlistPosition = playlistPosition }

        /**
         * Sets the vodFeedMetadata field even though the method name spells MetaData differently.
         */
        open fun vodFeedMetaData(vodFeedMetadata: VODFeedMetadata) = apply {
            this.vodFeedMetadata = vodFeedMetadata
        }

        open fun listMember(listMember: String) = apply { this.listMember = listMember }

        open fun canPlayDecoupledAd(canPlayDecoupledAd: Boolean) = apply {
            this.canPlayDecoupledAd = canPlayDecoupledAd
        }

        open fun isSeen(isSeen: Boolean) = apply { this.isSeen = isSeen }

        open fun isConsumed(isConsumed: Boolean) = apply { this.isConsumed = isConsumed }

        /**
         * Stores the value without checking it, so -1 still means no position has been assigned.
         */
        open fun adapterPosition(adapterPosition: Int) = apply { this.adapterPosition = adapterPosition }

        open fun wasAutoPlaying(wasAutoPlaying: Boolean) = apply { this.wasAutoPlaying = wasAutoPlaying }

        open fun isHeader(isHeader: Boolean) = apply { this.isHeader = isHeader }

        open fun contentType(contentType: String) = apply { this.contentType = contentType }

        open fun mediaType(mediaType: ShowType) = apply { this.mediaType = mediaType }

        open fun originalMediaData(mediaData: com.solrotix.android.media.model.MediaData) = apply {
            this.originalMediaData = mediaData
        }

        open fun isPrestitialAd(isPrestitialAd: Boolean) = apply {
            this.isPrestitialAd = isPrestitialAd
        }

        /**
         * Creates a new item from the builder's current values on every call. The builder can be
         * changed and built again, but the object fields are passed as the same instances, so two
         * built items share them.
         */
        open fun build(): MediaData {
            return MediaData(
                    id = this.id,
                    mediaPlaybackData = mediaPlaybackData,
                    mediaMetaData = mediaMetaData,
                    mediaTrackingData = mediaTrackingData,
                    sport = sport,
                    gameId = gameId,
                    feedSource = feedSource,
                    isPersonalized = isPersonalized,
                    storyId = storyId,
                    listenProgress = listenProgress,
                    canPlayAd = canPlayAd,
                    personalizedScore = personalizedScore,
                    contentType = contentType,
                    playlistPosition = playlistPosition,
                    vodFeedMetadata = vodFeedMetadata,
                    listMember = listMember,
                    canPlayDecoupledAd = canPlayDecoupledAd,
                    isSeen = isSeen,
                    isConsumed = isConsumed,
                    adapterPosition = adapterPosition,
                    wasAutoPlaying = wasAutoPlaying,
                    isHeader = isHeader,
                    mediaType = mediaType,
                    originalMediaData = originalMediaData,
                    isPrestitialAd = isPrestitialAd
            )
        }
    }

    /**
     * The companion is named CREATOR, which gives the class the static CREATOR field that Android
     * looks up to rebuild a Parcelable. The fully qualified names point to this class rather than
     * the model MediaData.
     */
    companion object CREATOR : Parcelable.Creator<com.solrotix.fantasy.media.dss.espn.MediaData> {
        override fun createFromParcel(parcel: Parcel): com.solrotix.fantasy.media.dss.espn.MediaData {
            return com.solrotix.fantasy.media.dss.espn.MediaData(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, which the platform then fills
         * when it reads a typed array of items.
         */
        override fun newArray(size: Int): Array<com.solrotix.fantasy.media.dss.espn.MediaData?> {
            return arrayOfNulls(size)
        }
    }
}
