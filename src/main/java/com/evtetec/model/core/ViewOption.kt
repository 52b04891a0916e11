/*
 * Models view options as a sealed Parcelable hierarchy with two cases, a single CheckBox and a
 * Group of CheckBoxes. Each case writes its fields in a fixed order, and its CREATOR must read
 * them back in that same order. A Group nests CheckBox parceling through CheckBox.writeToParcel
 * and CheckBox.CREATOR.
 */
package com.evtetec.model.core

import android.os.Parcel
import android.os.Parcelable

sealed class ViewOption : Parcelable {

    /**
     * A CheckBox uses its value here; a Group uses its title or its joined option values.
     */
    abstract val id: String

    data class CheckBox(val text: String, val value: String, val queryName: String) : ViewOption() {
        override val id: String
            get() = value

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeString(text)
                writeString(value)
                writeString(queryName)
            }
        }

        companion object {

            @field:JvmField
            val CREATOR = object : Parcelable.Creator<CheckBox> {
                override fun createFromParcel(parcel: Parcel): CheckBox {
                    return CheckBox(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<CheckBox?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Group(val title: String? = null, val options: List<CheckBox>) : ViewOption() {
        /**
         * With no title, options with values a and b give the id "a,b"; any non-null title is used
         * instead.
         */
        override val id: String
            get() = title ?: options.joinToString(separator = ",") { it.value }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeString(title)
                // The option count precedes the options themselves
                writeInt(options.size)
                options.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }

        companion object {

            @field:JvmField
            val CREATOR = object : Parcelable.Creator<Group> {
                override fun createFromParcel(parcel: Parcel): Group {
                    val title = parcel.readString()
                    // The count sizes the list, and each repeat reads one CheckBox's three strings
                    // from the parcel.
                    val count = parcel.readInt()
                    val options = ArrayList<CheckBox>(count)
                    repeat(count) {
                        options.add(CheckBox.CREATOR.createFromParcel(parcel))
                    }
                    return Group(
                        title,
                        options
                    )
                }

                override fun newArray(size: Int): Array<Group?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
