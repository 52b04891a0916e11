/*
 * Models what the user has picked for each filter option, as a sealed hierarchy that can be passed
 * through Android parcels. Each leaf wraps a FilterOption and adds the pick. Its id comes from the
 * wrapped option, and groups use their title instead. Its selected flag comes from whether a pick
 * exists. Each subclass writes its wrapped option first and then its own state, and its CREATOR
 * must read them back in that same order. Groups nest other states by writing a count and then
 * each child through writeParcelable.
 */
package com.evtetec.model.core

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

sealed class FilterOptionSelectionState(): Parcelable {
    abstract val id: String
    abstract val selected: Boolean

    /**
     * A date range state counts as selected only while selectedRange is non-null.
     */
    data class DateRange(val data: FilterOption.DateRange, val selectedRange: FilterDateRange<out FilterDate>? = null): FilterOptionSelectionState() {
        override val id: String
            get() = data.id
        override val selected: Boolean
            get() = selectedRange != null

        // Parcelable implementation
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DateRange> = object : Parcelable.Creator<DateRange> {
                override fun createFromParcel(parcel: Parcel): DateRange = DateRange(
                    FilterOption.DateRange.CREATOR.createFromParcel(parcel),
                    with(parcel) {
                        // Reads the presence flag that writeToParcel wrote: 0 means no range was
                        // stored, so no range data follows in the parcel.
                        when (readInt() == 0) {
                            true -> null
                            false -> FilterDateRange.CREATOR.createFromParcel(this)
                        }
                    }
                )

                override fun newArray(size: Int): Array<DateRange?>  = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The option goes first because createFromParcel reads it before the flag. Changing
            // this order would shift every later read.
            data.writeToParcel(dest, flags)
            with(dest) {
                when(selectedRange){
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        selectedRange.writeToParcel(dest, flags)
                    }
                }
            }
        }
    }

    /**
     * Uses the same flag-then-value layout as DateRange, with currentRange as the pick. The type
     * is fully qualified because this nested class shares the name YearRange.
     */
    data class YearRange(val data: FilterOption.YearRange, val currentRange: com.evtetec.model.core.YearRange? = null): FilterOptionSelectionState() {
        override val id: String
            get() = data.id

        override val selected: Boolean
            get() = currentRange != null

        // Parcelable implementation
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<YearRange> = object : Parcelable.Creator<YearRange> {
                override fun createFromParcel(parcel: Parcel): YearRange = YearRange(
                    FilterOption.YearRange.CREATOR.createFromParcel(parcel),
                    with(parcel) {
                        when (readInt() == 0) {
                            true -> null
                            // parcelableCreator resolves the creator of the top-level YearRange
                            // type, not this nested state class.
                            false -> parcelableCreator<com.evtetec.model.core.YearRange>().createFromParcel(this)
                        }
                    }
                )

                override fun newArray(size: Int): Array<YearRange?>  = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            data.writeToParcel(dest, flags)
            with(dest) {
                when(currentRange){
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        currentRange.writeToParcel(dest, flags)
                    }
                }
            }
        }
    }

    /**
     * Unlike the range states, selected is stored as its own value rather than derived from a
     * pick.
     */
    data class CheckBox(val data: FilterOption.CheckBox, override val selected: Boolean = false): FilterOptionSelectionState() {
        override val  id: String
            get() = data.id

        // Parcelable implementation
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CheckBox> = object : Parcelable.Creator<CheckBox> {
                // Any nonzero int reads back as true, and writeToParcel only ever writes 1 or 0.
                override fun createFromParcel(parcel: Parcel) = CheckBox(
                    FilterOption.CheckBox.CREATOR.createFromParcel(parcel),
                    (parcel.readInt() != 0)
                )

                override fun newArray(size: Int): Array<CheckBox?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            data.writeToParcel(dest, flags)
            dest.writeInt(when (selected){true -> 1 ; else -> 0})
        }
    }

    /**
     * The id is the title, so groups with equal titles share an id. selected is true when at least
     * one child is selected, so an empty group is never selected.
     */
    data class Group(val title: String, val options: List<FilterOptionSelectionState>): FilterOptionSelectionState() {
        override val id: String
            get() = title

        override val selected: Boolean
            get() = options.any{it.selected}

        @Suppress("UNCHECKED_CAST")
        // Parcelable implementation
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Group> = object : Parcelable.Creator<Group> {
                override fun createFromParcel(parcel: Parcel): Group = Group(
                    parcel.readString() as String, with(parcel) {
                        // Reads the count written first, then that many children. readParcelable
                        // expects the class-name-prefixed format from writeParcelable, and it
                        // needs the class loader to find each concrete subclass.
                        MutableList(readInt()) { readParcelable<FilterOptionSelectionState?>(Group::class.java.classLoader) }
                    } as List<FilterOptionSelectionState>)

                override fun newArray(size: Int): Array<Group?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            // Size first, then each option
            dest.writeInt(options.size)
            options.forEach{
                // writeParcelable stores each child's class name, so mixed subclasses, including
                // nested groups, can be read back.
                dest.writeParcelable(it, flags)
            }
        }
    }
}
