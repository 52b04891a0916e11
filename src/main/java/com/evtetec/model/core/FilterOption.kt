/*
 * Models the kinds of filter that can be offered, and makes each one Parcelable by hand. Standard
 * options carry an id, a title and a query name, and a Group bundles Standard options under a
 * title. Each writeToParcel writes its fields in a fixed order, and the matching CREATOR must read
 * them back in that same order. Changing one side without the other corrupts the parcel. Group
 * nests its options with writeParcelable, while DateRange and YearRange write their range inline
 * after the three strings.
 */
package com.evtetec.model.core

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

sealed class FilterOption : Parcelable {

    /**
     * Options that map to a single query parameter. The checkbox and both range types extend it,
     * and only these can sit inside a Group.
     */
    sealed class Standard : FilterOption() {
        abstract val id: String
        abstract val title: String
        abstract val queryName: String
    }

    data class CheckBox(
        override val id: String,
        override val title: String,
        override val queryName: String
    ) : Standard() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
            dest.writeString(queryName)
        }

        companion object CREATOR : Parcelable.Creator<CheckBox> {
            override fun createFromParcel(source: Parcel): CheckBox {
                // Strings are read in the order they were written: id, title, then queryName. A
                // null string throws through !!.
                return CheckBox(source.readString()!!, source.readString()!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<CheckBox?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Base for options built from other options rather than mapping to one query parameter.
     */
    sealed class Compound : FilterOption()

    data class Group(
        val title: String,
        val options: List<Standard>
    ) : Compound() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            // Size prefix, read back by createFromParcel
            dest.writeInt(options.size)
            // Each option goes in with writeParcelable, which also records its class so the reader
            // can pick the right subclass's CREATOR.
            options.forEach { option ->
                dest.writeParcelable(option, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Group> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): Group {
                val title = source.readString()!!
                val size = source.readInt()
                val options = ArrayList<Standard?>(size)
                for (i in 0 until size) {
                    // Reads exactly size entries, using this class loader to resolve the subclass
                    // name written for each option.
                    options.add(source.readParcelable<Standard>(Group::class.java.classLoader))
                }
                return Group(title, options as List<Standard>)
            }

            override fun newArray(size: Int): Array<Group?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class DateRange(
        override val id: String,
        override val title: String,
        override val queryName: String,
        val range: FilterDateRange<out FilterDate>
    ) : Standard() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
            dest.writeString(queryName)
            // The range is written inline without a class name, so createFromParcel must call
            // FilterDateRange.CREATOR directly at this same position.
            range.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<DateRange> {
            override fun createFromParcel(source: Parcel): DateRange {
                return DateRange(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    FilterDateRange.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<DateRange?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class YearRange(
        override val id: String,
        override val title: String,
        override val queryName: String,
        val range: com.evtetec.model.core.YearRange
    ) : Standard() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
            dest.writeString(queryName)
            // This range is also written inline, so the reader uses the YearRange creator returned
            // by parcelableCreator rather than readParcelable.
            range.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<YearRange> {
            override fun createFromParcel(source: Parcel): YearRange {
                return YearRange(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    parcelableCreator<com.evtetec.model.core.YearRange>().createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<YearRange?> {
                return arrayOfNulls(size)
            }
        }
    }
}
