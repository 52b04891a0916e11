/*
 * Carries the bet sheet's texts, logo values, links, origin and exit modal version, and lets them
 * travel in a Parcel. writeToParcel writes all sixteen fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order. Adding or reordering a field means
 * changing both together.
 */
package com.evtetec.espnbetsheet.model

import android.os.Parcel
import android.os.Parcelable

import com.evtetec.espnbetsheet.BetOrigin

data class EspnBetSheet(
    val calloutText: String,
    val legalText: String,
    val continueText: String,
    val heading: String,
    val logo: String,
    val logoDark: String,
    val optOutText: String,
    val url: String,
    val accessibilityLabelButton: String?,
    val accessibilityLabelCheckbox: String?,
    val origin: BetOrigin = BetOrigin.EMPTY,
    val termsOfUseUrl: String,
    val termsOfUseSubstring: String,
    val privacyPolicyUrl: String,
    val privacyPolicySubstring: String,
    val exitModalVersion: Int
) : Parcelable {

    /**
     * The two accessibility labels are the only values read back without checkNotNull; a null in
     * any other string field throws IllegalStateException.
     */
    class Creator : Parcelable.Creator<EspnBetSheet> {
        override fun createFromParcel(parcel: Parcel) : EspnBetSheet {
            return EspnBetSheet(
                checkNotNull(parcel.readString()),
                checkNotNull(parcel.readString()),
                checkNotNull(parcel.readString()),
                checkNotNull(parcel.readString()),
                checkNotNull(parcel.readString()),
                checkNotNull(parcel.readString()),
                checkNotNull(parcel.readString()),
                checkNotNull(parcel.readString()),
                parcel.readString(),
                parcel.readString(),
                BetOrigin.valueOf(checkNotNull(parcel.readString())),
                checkNotNull(parcel.readString()),
                checkNotNull(parcel.readString()),
                checkNotNull(parcel.readString()),
                checkNotNull(parcel.readString()),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EspnBetSheet?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EspnBetSheet> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(calloutText)
        dest.writeString(legalText)
        dest.writeString(continueText)
        dest.writeString(heading)
        dest.writeString(logo)
        dest.writeString(logoDark)
        dest.writeString(optOutText)
        dest.writeString(url)
        dest.writeString(accessibilityLabelButton)
        dest.writeString(accessibilityLabelCheckbox)
        // Stored as the enum constant name and rebuilt with BetOrigin.valueOf, which throws
        // IllegalArgumentException for a name that matches no constant.
        dest.writeString(origin.name)
        dest.writeString(termsOfUseUrl)
        dest.writeString(termsOfUseSubstring)
        dest.writeString(privacyPolicyUrl)
        dest.writeString(privacyPolicySubstring)
        dest.writeInt(exitModalVersion)
    }
}
