/*
 * Describes a toggle item for a screen list: a style type plus sections, exactly one of which must
 * be marked default. The type picks the view type reported to the list. Parceling writes the
 * type's enum name, the section count, then each section in order, and the creator reads them back
 * in that same order, so writing and reading must change together. Unparceling rebuilds through
 * the constructor, so the one-default check runs again then.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

data class ScreenToggleData(
    val type: CommerceToggleType = CommerceToggleType.DEFAULT,
    val sections: List<Section>
) : ScreenItem(), Parcelable {

    init {
        // This counts the defaults rather than checking for any, so zero defaults or two defaults
        // both throw IllegalArgumentException, and so does an empty section list.
        require(sections.count { it.isDefault } == 1) { "Toggle must have one default section" }
    }

    override fun viewType() =
        when (type) {
            CommerceToggleType.DEFAULT -> ScreenItemViewType.SCREEN_TOGGLE_VIEW_TYPE
            CommerceToggleType.STACKED -> ScreenItemViewType.SCREEN_TOGGLE_TILES_VIEW_TYPE
        }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeInt(sections.size)
        sections.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ScreenToggleData> {
        override fun createFromParcel(parcel: Parcel): ScreenToggleData {
            val type = CommerceToggleType.valueOf(parcel.readString()!!)
            val sectionCount = parcel.readInt()
            // The count read just before sizes the list, and each Section reads its five fields
            // from the parcel in turn.
            return ScreenToggleData(type, MutableList(sectionCount) { Section.createFromParcel(parcel) })
        }

        override fun newArray(size: Int): Array<ScreenToggleData?> {
            return arrayOfNulls(size)
        }
    }

    data class Section(
        val isDefault: Boolean,
        val key: String,
        val titleText: String,
        val subTitleText: String? = null,
        val promoText: String? = null
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isDefault) 1 else 0)
            parcel.writeString(key)
            parcel.writeString(titleText)
            parcel.writeString(subTitleText)
            parcel.writeString(promoText)
        }

        companion object CREATOR : Parcelable.Creator<Section> {
            override fun createFromParcel(parcel: Parcel): Section {
                return Section(
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Section?> {
                return arrayOfNulls(size)
            }
        }
    }

}
