/*
 * Holds a default variant name together with a list of conditional modules, and can be passed
 * between Android components as a Parcelable; the separate Moshi adapter handles its JSON form.
 */
package com.evtetec.api.commerce.model.module

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Variant(
    val defaultVariant: String,
    val variantModules: List<ConditionalModule>
) : Parcelable {
    // Reads the fields in the order writeToParcel writes them: the string, then a size-prefixed module list
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readInt().let { size ->
            ArrayList<ConditionalModule>(size).apply {
                repeat(size) { add(parcelableCreator<ConditionalModule>().createFromParcel(parcel)) }
            }
        })

    /**
     * Write order must match the private constructor exactly: the string, the module count, then
     * each module in list order; changing one side without the other corrupts every read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(defaultVariant)
        dest.writeInt(variantModules.size)
        for (module in variantModules) {
            module.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Variant> {
        override fun createFromParcel(parcel: Parcel) = Variant(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Variant>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Variant> = Creator()
    }

}
