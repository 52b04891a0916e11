/*
 * Holds a spacer component's height along with its id, tags and optional variant, and sends it
 * through a Parcel using the writeToParcel and CREATOR pair.
 */
package com.evtetec.commerce.prism.components.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.CommerceComponentDetail

data class SpacerData(
    override val id: String = "",
    val height: Int,
    override val tags: List<String> = emptyList(),
    val variantId: String? = null
) : CommerceComponentDetail() {
    /**
     * Returning 0 declares that the parcel holds no file descriptors or other special contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The same order (id, height, tags, variantId) must be kept in createFromParcel, since reads are
     * positional.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(height)
        dest.writeStringList(tags)
        dest.writeString(variantId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpacerData> {
            // id and tags are non-null properties, so a parcel written by writeToParcel never
            // gives null to these assertions.
            override fun createFromParcel(parcel: Parcel): SpacerData {
                return SpacerData(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.createStringArrayList()!!,
                    parcel.readString()
                )
            }

            // Returns an all-null array of the requested size for the Parcel to fill.
            override fun newArray(size: Int): Array<SpacerData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
