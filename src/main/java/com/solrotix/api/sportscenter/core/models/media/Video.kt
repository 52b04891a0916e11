/*
 * Holds one video item, decoded from JSON through a Moshi-generated adapter and passed between
 * Android components as a Parcelable. writeToParcel flattens every property in declaration order,
 * and CREATOR.createFromParcel reads the same values back in that same order to rebuild the
 * object, so the two methods form one wire format that must change together. Nullable nested
 * objects are framed by a 1 or 0 presence int, booleans travel as ints, enums as their names, and
 * lists as a count followed by their items. resolveId picks the identifier callers should use for
 * the video.
 */
package com.solrotix.api.sportscenter.core.models.media

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * The generated Moshi adapter requires id, duration, the boolean flags, packages and buttons,
 * since they are non-null with no defaults; JSON that omits one of them or sends null for it fails
 * to parse instead of producing a Video.
 */
@JsonClass(generateAdapter = true)
data class Video(
    val id: String,
    val nowId: String?,
    val ad: VideoAd?,
    val stream: VideoStream?,
    val autoPlaySettingsItem: VideoAutoPlaySettingsItem?,
    val aggregationContentSource: VideoAggregationContentSource?,
    val cerebroId: String?,
    val entityId: String?,
    val entityName: String?,
    val entityIconUrl: String?,
    val source: String?,
    val headline: String?,
    val name: String?,
    val shortHeadline: String?,
    val caption: String?,
    val description: String?,
    val lastModified: String?,
    val originalPublishDate: String?,
    val thumbnail: String?,
    val posterImage: String?,
    val duration: Int,
    val feedSource: String?,
    val link: String?,
    val links: VideoLink?,
    val adFreeLink: String?,
    val share: VideoShare?,
    val tracking: VideoTracking?,
    val timeRestrictions: VideoTimeRestrictions?,
    val subtitle: String?,
    val isEpisode: Boolean,
    val isAuthenticated: Boolean,
    val listMember: String?,
    val type: String?,
    val status: String?,
    val hasDirectAuth: Boolean,
    val packages: List<String>,
    val buttons: List<MediaButtons>,
    val buttonType: String?,
    val buttonContentURL: String?,
    val buttonText: String?,
    val buttonImage: String?,
    val buttonAction: String?,
    val utc: String?,
    val upsellType: UpsellType?,
    val reactionData: ReactionData?,
    val onVideoEnd: VideoEndAction?,
    val formattedTime: String?,
    val supportsAutoplay: Boolean,
    val isSharePlayContent: Boolean,
    val videoName: String?,
    val poll: Poll?,
    val streams: List<VideoStream>?,
    val analytics: AnalyticsDto?,
    val displayData: VideoDisplayDataDto?
) : MediaContent, VideoEntity, Parcelable {

    // Prefers a non-empty nowId, falling back to the plain id.
    override fun resolveId(): String {
        // For example, nowId "abc" returns "abc", while nowId "" or null both return id.
        return nowId?.takeIf { it.isNotEmpty() } ?: id
    }

    // Naming the companion object CREATOR gives Video a static CREATOR field, which is where the
    // Android framework looks for the factory when unparceling.
    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            // Arguments are read by position and must follow writeToParcel step for step; reading
            // one value out of order shifts every later read and yields wrong fields or a crash.
            // The id is unwrapped with !! because the writer always stores it from a non-null
            // property.
            return Video(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else VideoAd.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<VideoStream>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else VideoAutoPlaySettingsItem.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else VideoAggregationContentSource.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<VideoLink>().createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<VideoShare>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else VideoTracking.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<VideoTimeRestrictions>().createFromParcel(
                    parcel
                ),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!,
                (1..parcel.readInt()).map {
                    // The writer stores the button count first, and the range 1..count runs once
                    // per button. A count of 3 reads three MediaButtons in sequence, while a count
                    // of 0 gives the empty range 1..0 and so an empty list.
                    MediaButtons.CREATOR.createFromParcel(
                        parcel
                    )
                }
                    .toList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else UpsellType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else ReactionData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else VideoEndAction.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<Poll>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else (1..parcel.readInt()).map {
                    // Two ints come before these items, the presence flag and then the count,
                    // matching the writer. A present but empty list arrives as 1 then 0 and is
                    // rebuilt as an empty list, distinct from null.
                    parcelableCreator<VideoStream>().createFromParcel(
                        parcel
                    )
                }
                    .toList(),
                if (parcel.readInt() == 0) null else parcelableCreator<AnalyticsDto>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else VideoDisplayDataDto.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        /**
         * Returns a null-filled array of the requested size, which Parcel uses when it reads
         * arrays of Video.
         */
        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }

    // Zero declares that the flattened form holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Each nested Parcelable is written inline through its own writeToParcel with the same flags,
    // so its bytes sit between this object's fields. The reader must consume them with the
    // matching creator before it moves to the next field.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(nowId)
        // A flag of 1 comes before the payload and a flag of 0 stands alone. createFromParcel
        // tests readInt() == 0 to choose null, so the flag must be written even when nothing
        // follows it.
        if (ad != null) {
            dest.writeInt(1)
            ad.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (stream != null) {
            dest.writeInt(1)
            stream.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (autoPlaySettingsItem != null) {
            dest.writeInt(1)
            autoPlaySettingsItem.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (aggregationContentSource != null) {
            dest.writeInt(1)
            aggregationContentSource.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(cerebroId)
        dest.writeString(entityId)
        dest.writeString(entityName)
        dest.writeString(entityIconUrl)
        dest.writeString(source)
        dest.writeString(headline)
        dest.writeString(name)
        dest.writeString(shortHeadline)
        dest.writeString(caption)
        dest.writeString(description)
        dest.writeString(lastModified)
        dest.writeString(originalPublishDate)
        dest.writeString(thumbnail)
        dest.writeString(posterImage)
        dest.writeInt(duration)
        dest.writeString(feedSource)
        dest.writeString(link)
        if (links != null) {
            dest.writeInt(1)
            links.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(adFreeLink)
        if (share != null) {
            dest.writeInt(1)
            share.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (tracking != null) {
            dest.writeInt(1)
            tracking.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (timeRestrictions != null) {
            dest.writeInt(1)
            timeRestrictions.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(subtitle)
        // Booleans are stored as 1 or 0 and read back with != 0, so any nonzero int decodes as
        // true.
        dest.writeInt(if (isEpisode) 1 else 0)
        dest.writeInt(if (isAuthenticated) 1 else 0)
        dest.writeString(listMember)
        dest.writeString(type)
        dest.writeString(status)
        dest.writeInt(if (hasDirectAuth) 1 else 0)
        // Pairs with createStringArrayList on the read side, which unwraps the result with !!
        // because packages is non-null here.
        dest.writeStringList(packages)
        // The count goes before the items so the reader knows how many MediaButtons to decode.
        // There is no presence flag because buttons is non-null.
        dest.writeInt(buttons.size)
        buttons.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(buttonType)
        dest.writeString(buttonContentURL)
        dest.writeString(buttonText)
        dest.writeString(buttonImage)
        dest.writeString(buttonAction)
        dest.writeString(utc)
        // Enums are stored by constant name and rebuilt with valueOf. Renaming or removing an
        // UpsellType or VideoEndAction constant therefore makes valueOf throw
        // IllegalArgumentException for a parcel that still carries the old name.
        if (upsellType != null) {
            dest.writeInt(1)
            dest.writeString(upsellType.name)
        } else {
            dest.writeInt(0)
        }
        if (reactionData != null) {
            dest.writeInt(1)
            reactionData.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (onVideoEnd != null) {
            dest.writeInt(1)
            dest.writeString(onVideoEnd.name)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(formattedTime)
        dest.writeInt(if (supportsAutoplay) 1 else 0)
        dest.writeInt(if (isSharePlayContent) 1 else 0)
        dest.writeString(videoName)
        if (poll != null) {
            dest.writeInt(1)
            poll.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // Unlike buttons, streams is nullable, so a presence flag is written ahead of its count.
        if (streams != null) {
            dest.writeInt(1)
            dest.writeInt(streams.size)
            streams.forEach {
                it.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
        if (analytics != null) {
            dest.writeInt(1)
            analytics.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (displayData != null) {
            dest.writeInt(1)
            displayData.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }
}
