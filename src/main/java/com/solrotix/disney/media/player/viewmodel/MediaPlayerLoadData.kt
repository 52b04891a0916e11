/*
 * Carries everything needed to start playback of one item and passes between components as a
 * Parcelable. toPlayerRequest turns it into a PlayerContent: authenticated content becomes an
 * AiringContent, and other content becomes a VodClipContent keyed by videoId. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep. Both handle the fields in one fixed order, with
 * booleans as ints and the airing list as a count followed by its items, so adding or reordering a
 * field means changing both sides.
 */
package com.solrotix.disney.media.player.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.solrotix.watchespn.sdk.Airing

/**
 * viewerId is the only parameter without a default, so every construction must supply it.
 */
data class MediaPlayerLoadData constructor(
    val videoId: String? = null,
    val airingId: String? = null,
    val airing: Airing? = null,
    val allAirings: List<Airing> = emptyList(),
    val deepLinks: List<String> = emptyList(),
    val airingIdSublist: List<String>? = null,
    val bugLayoutText: String? = null,
    val allowNonPlayable: Boolean = false,
    val isAuthenticatedContent: Boolean = false,
    val title: String? = null,
    val subTitle: String? = null,
    val posterImage: String? = null,
    val thumbnail: String? = null,
    val descriptionUrl: String? = null,
    val playerLocation: String? = null,
    val startType: String = "user-action",
    val viewerId: String,
    val authVODType: String? = null,
    val dsSessionId: String? = null,
    val applicationVersion: String? = null,
    val isKeyPlay: Boolean = false,
    val startOption: String? = null,
    val authZOnly: Boolean = false,
    val seriesId: String? = null,
    val isMuted: Boolean = false,
    val playLocation: String? = null,
    val gameId: String? = null,
    val wasAutoplaying: Boolean = false,
    val resumePositionMs: Long = 0L
): Parcelable {

    /**
     * The choice depends only on isAuthenticatedContent; airing and allAirings are never
     * consulted. For example, isAuthenticatedContent false with videoId "abc" gives
     * VodClipContent("abc"), while the same data with videoId null throws
     * IllegalArgumentException.
     */
    fun toPlayerRequest(): PlayerContent {
        return if (isAuthenticatedContent) {
            // A known airing id is requested directly; otherwise the deep links are used
            if (airingId != null) {
                // deepLinks is replaced by an empty list even when set, so a known airingId takes
                // precedence over any links.
                PlayerContent.AiringContent(
                    allowNonPlayable = allowNonPlayable,
                    airingId = airingId,
                    airingIdSublist = airingIdSublist,
                    deepLinks = emptyList()
                )
            } else {
                // This request carries no airing id, so it depends on deepLinks, which may still
                // be the empty default.
                PlayerContent.AiringContent(
                    allowNonPlayable = allowNonPlayable,
                    airingId = null,
                    airingIdSublist = airingIdSublist,
                    deepLinks = deepLinks
                )
            }
        } else {
            if (videoId != null){
                return PlayerContent.VodClipContent(videoId = videoId)
            } else {
                throw IllegalArgumentException("Invalid input content")
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(videoId)
        dest.writeString(airingId)
        dest.writeParcelable(airing, flags)
        // The count goes first so the reader knows how many Airing entries follow; an empty list
        // writes 0 and nothing after it.
        dest.writeInt(allAirings.size)
        allAirings.forEach {
            dest.writeParcelable(it, flags)
        }
        dest.writeStringList(deepLinks)
        // airingIdSublist may be null; writeStringList records the null, and createStringArrayList
        // reads it back as null rather than as an empty list.
        dest.writeStringList(airingIdSublist)
        dest.writeString(bugLayoutText)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (allowNonPlayable) 1 else 0)
        dest.writeInt(if (isAuthenticatedContent) 1 else 0)
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeString(posterImage)
        dest.writeString(thumbnail)
        dest.writeString(descriptionUrl)
        dest.writeString(playerLocation)
        // startType and viewerId are non-null here, so the reader's non-null assertions hold for
        // any parcel written by this method.
        dest.writeString(startType)
        dest.writeString(viewerId)
        dest.writeString(authVODType)
        dest.writeString(dsSessionId)
        dest.writeString(applicationVersion)
        dest.writeInt(if (isKeyPlay) 1 else 0)
        dest.writeString(startOption)
        dest.writeInt(if (authZOnly) 1 else 0)
        dest.writeString(seriesId)
        dest.writeInt(if (isMuted) 1 else 0)
        dest.writeString(playLocation)
        dest.writeString(gameId)
        dest.writeInt(if (wasAutoplaying) 1 else 0)
        // This is the last field written, so it must also stay the last one read.
        dest.writeLong(resumePositionMs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaPlayerLoadData> = object : Parcelable.Creator<MediaPlayerLoadData> {
            // Kotlin evaluates named arguments in the order they appear at the call site, so the
            // order of this argument list is the read order and must match writeToParcel.
            override fun createFromParcel(`in`: Parcel): MediaPlayerLoadData {
                // A null parcelable inside allAirings would pass into the List<Airing> unchecked.
                return MediaPlayerLoadData(
                    videoId = `in`.readString(),
                    airingId = `in`.readString(),
                    airing = `in`.readParcelable(
                        MediaPlayerLoadData::class.java.classLoader
                    ),
                    allAirings = List(`in`.readInt()) { `in`.readParcelable<Airing>(
                        MediaPlayerLoadData::class.java.classLoader
                    ) },
                    deepLinks = `in`.createStringArrayList()!!,
                    airingIdSublist = `in`.createStringArrayList(),
                    bugLayoutText = `in`.readString(),
                    allowNonPlayable = `in`.readInt() != 0,
                    isAuthenticatedContent = `in`.readInt() != 0,
                    title = `in`.readString(),
                    subTitle = `in`.readString(),
                    posterImage = `in`.readString(),
                    thumbnail = `in`.readString(),
                    descriptionUrl = `in`.readString(),
                    playerLocation = `in`.readString(),
                    startType = `in`.readString()!!,
                    viewerId = `in`.readString()!!,
                    authVODType = `in`.readString(),
                    dsSessionId = `in`.readString(),
                    applicationVersion = `in`.readString(),
                    isKeyPlay = `in`.readInt() != 0,
                    startOption = `in`.readString(),
                    authZOnly = `in`.readInt() != 0,
                    seriesId = `in`.readString(),
                    isMuted = `in`.readInt() != 0,
                    playLocation = `in`.readString(),
                    gameId = `in`.readString(),
                    wasAutoplaying = `in`.readInt() != 0,
                    resumePositionMs = `in`.readLong()
                )
            }

            // The framework fills this null-initialised array itself.
            override fun newArray(size: Int): Array<MediaPlayerLoadData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
