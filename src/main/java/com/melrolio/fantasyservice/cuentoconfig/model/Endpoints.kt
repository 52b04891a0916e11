/*
 * Holds an optional LogoUploads that Moshi can read and write and Android can parcel; parceling
 * writes a presence flag before the nested value, and equality and hashing both depend on the
 * nested value's baseUrl.
 */
package com.melrolio.fantasyservice.cuentoconfig.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Endpoints(
    val logoUploads: LogoUploads? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes 1 followed by the nested fields, or 0 alone when logoUploads is null;
     * createFromParcel reads this flag first, so the two must keep the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (logoUploads == null) {
            writeInt(0)
        } else {
            writeInt(1)
            logoUploads.writeToParcel(parcel, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Endpoints) return false

        if (logoUploads != other.logoUploads) return false

        return true
    }

    override fun toString() = "Endpoints(logoUploads=$logoUploads)"

    override fun hashCode(): Int {
        // Hashes baseUrl directly, which matches LogoUploads equality; a null logoUploads hashes
        // to 0 through Kotlin's nullable hashCode extension.
        return logoUploads?.baseUrl.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<Endpoints> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            if (readInt() == 0) {
                Endpoints()
            } else {
                Endpoints(logoUploads = LogoUploads.CREATOR.createFromParcel(parcel))
            }
        }

        override fun newArray(size: Int): Array<Endpoints?> {
            return arrayOfNulls(size)
        }
    }
}
