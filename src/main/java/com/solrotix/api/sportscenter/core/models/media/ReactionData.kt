/*
 * Pairs a content source id and a user reaction id with a ContentReactionData, and carries them
 * across Android Parcels. A hand-written writeToParcel and creator write and read the same three
 * values in the same order. equals and hashCode compare all three fields.
 */
package com.solrotix.api.sportscenter.core.models.media

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReactionData(
    val contentSourceId: Long,
    val userReactionId: Long,
    val contentReactionData: ContentReactionData
) : Parcelable {
    class ReactionDataCreator : Parcelable.Creator<ReactionData> {
        override fun createFromParcel(parcel: Parcel): ReactionData {
            // Reads the two longs in write order, then the nested object through the creator that
            // parcelableCreator returns for ContentReactionData.
            return ReactionData(parcel.readLong(), parcel.readLong(),
                    parcelableCreator<ContentReactionData>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ReactionData?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is ReactionData) {
                return false
            }
            if (contentSourceId != other.contentSourceId) {
                return false
            } else if (userReactionId != other.userReactionId) {
                return false
            } else if (contentReactionData != other.contentReactionData) {
                return false
            }
            return true
        }
        return true
    }

    override fun hashCode(): Int {
        // Each long folds to an int as v xor (v ushr 32), the same rule java.lang.Long.hashCode
        // uses; for example, ids 5 and 7 fold to themselves, giving 5*31+7 = 162 before the final
        // *31 and the content hash are added.
        return ((contentSourceId xor (contentSourceId ushr 32)).toInt() * 31 + (userReactionId xor (userReactionId ushr 32)).toInt()) * 31 + contentReactionData.hashCode()
    }

    override fun toString(): String {
        return "ReactionData(contentSourceId=$contentSourceId, userReactionId=$userReactionId, contentReactionData=$contentReactionData)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in the same order that ReactionDataCreator reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(contentSourceId)
        dest.writeLong(userReactionId)
        contentReactionData.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReactionData> = ReactionDataCreator()
    }
}
