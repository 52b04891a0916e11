/*
 * Item holding optional text, required action text and the ScreenEvent it exposes as an EventItem.
 * Fields are parceled in declaration order and read back in the same order.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

data class TextActionData(
    val text: String? = null,
    val actionText: String,
    override val event: ScreenEvent
) : ScreenItem(), EventItem, Parcelable {

    override fun viewType() = ScreenItemViewType.TEXT_ACTION_VIEW_TYPE

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(actionText)
        parcel.writeParcelable(event, flags)
    }

    companion object CREATOR : Parcelable.Creator<TextActionData> {
        override fun createFromParcel(parcel: Parcel): TextActionData {
            // Only text may be null, and !! makes a missing action text or event throw
            // NullPointerException. The event is loaded with this class's class loader.
            return TextActionData(parcel.readString(), parcel.readString()!!, parcel.readParcelable(TextActionData::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<TextActionData?> {
            return arrayOfNulls(size)
        }
    }
}
