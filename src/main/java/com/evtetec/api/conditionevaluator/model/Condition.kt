/*
 * Describes one node of a condition tree: a required type, an optional comparator, token and
 * value, an optional single child and a list of child conditions. It parcels itself recursively,
 * so nested conditions are written and read through the same writeToParcel and CREATOR.
 */
package com.evtetec.api.conditionevaluator.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Condition(
    val comparator: Comparator? = null,
    val condition: Condition? = null,
    val conditions: List<Condition> = emptyList(),
    val token: String? = null,
    val type: Type,
    val value: String? = null
) : Parcelable {
    // Nullable fields are preceded by a 0/1 presence flag; the list is size-prefixed
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else Comparator.valueOf(parcel.readString()!!),
        if (parcel.readInt() != 0) CREATOR.createFromParcel(parcel) else null,
        parcel.readInt().let { size ->
            ArrayList<Condition>(size).apply {
                // Each list element, like the single child above, is read through CREATOR, so
                // reading recurses as deep as the tree goes.
                repeat(size) { add(CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),Type.valueOf(parcel.readString()!!),
        parcel.readString())

    /**
     * Enums are stored by name and restored with valueOf, so renaming a Comparator or Type
     * constant breaks reading parcels written under the old name; token and value need no flags
     * because Parcel's string methods carry null themselves.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (comparator == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(comparator.name)
        }
        if (condition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            condition.writeToParcel(dest, flags)
        }
        dest.writeInt(conditions.size)
        for (item in conditions) {
            item.writeToParcel(dest, flags)
        }
        dest.writeString(token)
        dest.writeString(type.name)
        dest.writeString(value)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Condition> {
        override fun createFromParcel(parcel: Parcel) = Condition(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Condition>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Condition> = Creator()
    }

}
