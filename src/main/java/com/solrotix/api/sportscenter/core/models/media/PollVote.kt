/*
 * Holds one member's chosen option in a poll, with optional geolocation and tracking details, and
 * carries them across Android Parcels with a hand-written writeToParcel and a matching creator.
 * The parcel layout is positional: a 0/1 presence int comes before each nullable child, and the
 * two strings and the option id sit between them. For that reason the creator must read in exactly
 * the write order. equals and hashCode cover all five fields, so instances compare by value.
 */
package com.solrotix.api.sportscenter.core.models.media

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PollVote(
    val geolocation: Geolocation?,
    val memberId: String,
    val pollId: String,
    val pollOptionId: Int,
    val trackingInfo: TrackingInfo?
) : Parcelable {
    class PollVoteCreator : Parcelable.Creator<PollVote> {
        override fun createFromParcel(parcel: Parcel): PollVote {
            // A nonzero int means a Geolocation follows; zero means it was null and nothing more
            // was written for it.
            return PollVote(if (parcel.readInt() != 0) {
                parcelableCreator<Geolocation>().createFromParcel(parcel)
            } else {
                null
            }
            , parcel.readString()!!, parcel.readString()!!, parcel.readInt(), if (parcel.readInt() != 0) {
                TrackingInfo.CREATOR.createFromParcel(parcel)
            } else {
                null
            })
        }

        /**
         * Required by Parcelable.Creator for building typed arrays; every slot starts null.
         */
        override fun newArray(size: Int): Array<PollVote?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is PollVote) {
                return false
            }
            if (geolocation != other.geolocation) {
                return false
            } else if (memberId != other.memberId) {
                return false
            } else if (pollId != other.pollId) {
                return false
            } else if (pollOptionId != other.pollOptionId) {
                return false
            } else if (trackingInfo != other.trackingInfo) {
                return false
            }
            return true
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier combination in declaration order, and null children add 0, so two
        // votes without geolocation or tracking hash on memberId, pollId and pollOptionId alone.
        return (((((geolocation?.hashCode() ?: 0) * 31 + memberId.hashCode()) * 31 + pollId.hashCode()) * 31 + pollOptionId) * 31) + (trackingInfo?.hashCode()
            ?: 0)
    }

    override fun toString(): String {
        return "PollVote(geolocation=$geolocation, memberId=$memberId, pollId=$pollId, pollOptionId=$pollOptionId, trackingInfo=$trackingInfo)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here defines the parcel format, so any change needs the same change in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (geolocation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            geolocation.writeToParcel(dest, flags)
        }
        dest.writeString(memberId)
        dest.writeString(pollId)
        dest.writeInt(pollOptionId)
        // Returning right after the 0 flag keeps the null case from writing anything further.
        if (trackingInfo == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        trackingInfo.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PollVote> = PollVoteCreator()
    }


}
