/*
 * Holds a video's tracking fields as a data class that Moshi builds from JSON and that can pass
 * through an Android Parcel. writeToParcel writes the fields in declaration order, and the private
 * Creator reads them back in that same order. The two must change together: adding, removing or
 * reordering a property in one but not the other shifts every later value.
 */
package com.solrotix.api.sportscenter.core.models.media

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * The tracking data of a video. Every property is nullable: a field missing from the JSON is null.
 */
@JsonClass(generateAdapter = true)
public data class VideoTracking(
    public val teamName: String? = null,
    public val sportName: String? = null,
    public val leagueName: String? = null,
    public val coverageType: String? = null,
    public val trackingId: String? = null,
    public val trackingName: String? = null,
    public val contentId: String? = null,
    public val contentType: String? = null,
    public val gameId: String? = null,
    public val upsellType: String? = null,
    public val byline: String? = null,
    public val leagueId: String? = null,
    public val teamId: String? = null,
    public val isPersonalized: Boolean? = null,
    public val personalizedType: String? = null,
    public val isCurated: Boolean? = null,
    public val contentScore: Int? = null,
    public val ruleName: String? = null,
    public val contentRuleName: String? = null,
    public val ruleNumber: String? = null,
    public val categories: String? = null,
    public val personalizationReason: String? = null,
    public val presentationType: String? = null,
    public val index: Int? = null,
    public val personalizedMetadataOverride: Boolean? = null,
    public val metadataOverrideTag: String? = null,
    public val metadataOverride: String? = null,
    public val parentCardType: String? = null,
    public val tier: String? = null,
    public val pageName: String? = null,
    public val appName: String? = null,
    public val platform: String? = null,
    public val language: String? = null,
    public val dataSourceIdentifier: String? = null,
    public val section: String? = null
) : Parcelable {
    // Returns 0 because no property is a file descriptor; every property is a string, boolean or
    // int.
    public override fun describeContents(): Int = 0

    /**
     * Strings are written as they are; a nullable Boolean or Int is written after a presence flag
     * (1 present, 0 null), in the order the Creator reads them back.
     */
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(teamName)
        dest.writeString(sportName)
        dest.writeString(leagueName)
        dest.writeString(coverageType)
        dest.writeString(trackingId)
        dest.writeString(trackingName)
        dest.writeString(contentId)
        dest.writeString(contentType)
        dest.writeString(gameId)
        dest.writeString(upsellType)
        dest.writeString(byline)
        dest.writeString(leagueId)
        dest.writeString(teamId)
        // Parcel has no nullable Boolean. So isPersonalized = true goes in as the two ints 1, 1;
        // false goes in as 1, 0; and null goes in as the single int 0.
        if (isPersonalized != null) {
            dest.writeInt(1)
            dest.writeInt(if (isPersonalized) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(personalizedType)
        if (isCurated != null) {
            dest.writeInt(1)
            dest.writeInt(if (isCurated) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        // contentScore = 42 goes in as 1, 42, and null as a lone 0, so a reader must read the flag
        // before it knows whether a value follows.
        if (contentScore != null) {
            dest.writeInt(1)
            dest.writeInt(contentScore)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(ruleName)
        dest.writeString(contentRuleName)
        dest.writeString(ruleNumber)
        dest.writeString(categories)
        dest.writeString(personalizationReason)
        dest.writeString(presentationType)
        if (index != null) {
            dest.writeInt(1)
            dest.writeInt(index)
        } else {
            dest.writeInt(0)
        }
        if (personalizedMetadataOverride != null) {
            dest.writeInt(1)
            dest.writeInt(if (personalizedMetadataOverride) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(metadataOverrideTag)
        dest.writeString(metadataOverride)
        dest.writeString(parentCardType)
        dest.writeString(tier)
        dest.writeString(pageName)
        dest.writeString(appName)
        dest.writeString(platform)
        dest.writeString(language)
        dest.writeString(dataSourceIdentifier)
        // section is the last value written, and createFromParcel reads it last.
        dest.writeString(section)
    }

    // Android finds the Creator through this static CREATOR field; @JvmField makes it a plain
    // static field on the class rather than one reached through the companion.
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<VideoTracking> = Creator()
    }

    // Each read advances the parcel's position, so the order of the arguments below is the order
    // of the data and must match writeToParcel.
    private class Creator : Parcelable.Creator<VideoTracking> {
        public override fun createFromParcel(parcel: Parcel): VideoTracking {
            // For a nullable Boolean or Int, the first readInt is the presence flag, and a second
            // readInt runs only when the flag is nonzero. So 1, 0 gives false, while a lone 0
            // gives null without using up a second int.
            return VideoTracking(
                teamName = parcel.readString(),
                sportName = parcel.readString(),
                leagueName = parcel.readString(),
                coverageType = parcel.readString(),
                trackingId = parcel.readString(),
                trackingName = parcel.readString(),
                contentId = parcel.readString(),
                contentType = parcel.readString(),
                gameId = parcel.readString(),
                upsellType = parcel.readString(),
                byline = parcel.readString(),
                leagueId = parcel.readString(),
                teamId = parcel.readString(),
                isPersonalized = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                personalizedType = parcel.readString(),
                isCurated = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                contentScore = if (parcel.readInt() == 0) null else parcel.readInt(),
                ruleName = parcel.readString(),
                contentRuleName = parcel.readString(),
                ruleNumber = parcel.readString(),
                categories = parcel.readString(),
                personalizationReason = parcel.readString(),
                presentationType = parcel.readString(),
                index = if (parcel.readInt() == 0) null else parcel.readInt(),
                personalizedMetadataOverride = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                metadataOverrideTag = parcel.readString(),
                metadataOverride = parcel.readString(),
                parentCardType = parcel.readString(),
                tier = parcel.readString(),
                pageName = parcel.readString(),
                appName = parcel.readString(),
                platform = parcel.readString(),
                language = parcel.readString(),
                dataSourceIdentifier = parcel.readString(),
                section = parcel.readString()
            )
        }

        /**
         * Creates an array of the requested size with every slot null, as Parcelable.Creator asks
         * for arrays of this type.
         */
        public override fun newArray(size: Int): Array<VideoTracking?> {
            return arrayOfNulls(size)
        }
    }
}
