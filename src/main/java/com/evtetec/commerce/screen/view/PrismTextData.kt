/*
 * Describes a text screen item with alignment, appearance, margins, an optional event and an
 * optional styled CharSequence, and copies all of them through a Parcel. The write order in
 * writeToParcel is the read order in createFromParcel, so the two must change together.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class PrismTextData(
    val text: String,
    val textAlign: TextAlign = TextAlign.CENTER,
    val textAppearance: TextAppearance = TextAppearance.T30,
    val topMargin: Float = 0f,
    val bottomMargin: Float = 0f,
    override val event: ScreenEvent? = null,
    val textWithReplacements: String = text,
    override val toggle: String? = null,
    override val partOfGroup: Boolean = false,
    val spannableStringBuilder: CharSequence? = null
) : ScreenItem(), Parcelable, EventItem {

    override fun viewType(): ScreenItemViewType = ScreenItemViewType.PRISM_TEXT_VIEW_TYPE

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textAlign.name)
        parcel.writeString(textAppearance.name)
        parcel.writeFloat(topMargin)
        parcel.writeFloat(bottomMargin)
        parcel.writeParcelable(event, flags)
        parcel.writeString(textWithReplacements)
        parcel.writeString(toggle)
        // The Boolean is stored as 1 or 0 and restored with != 0, so any nonzero value reads back
        // as true.
        parcel.writeInt(
            if (partOfGroup) {
                1
            } else {
                0
            }
        )
        // Written last through TextUtils so that spans which support parcelling travel with the
        // characters, which a plain String write would drop.
        TextUtils.writeToParcel(spannableStringBuilder, parcel, 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrismTextData> {
            override fun createFromParcel(parcel: Parcel): PrismTextData {
                return PrismTextData(
                    parcel.readString()!!,
                    TextAlign.valueOf(parcel.readString()!!),
                    TextAppearance.valueOf(parcel.readString()!!),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readParcelable(PrismTextData::class.java.classLoader),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PrismTextData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
