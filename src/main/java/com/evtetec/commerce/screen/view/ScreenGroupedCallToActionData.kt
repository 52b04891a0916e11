/*
 * Models a call-to-action block that holds a title, a subtitle, two legal texts, a grouped button
 * and the events for the button and each legal text, and tells the screen list which view type
 * draws it. It converts itself to and from an Android Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, because the parcel stores values by
 * position, not by name.
 */
package com.evtetec.commerce.screen.view

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class ScreenGroupedCallToActionData(
        val title: String? = null,
        val subTitle: String? = null,
        val legal1: String? = null,
        val legal2: String? = null,
        val groupedCallToActionButton: ButtonData,
        override val event: ScreenEvent? = groupedCallToActionButton.event,
        val legal1Event: ScreenEvent? = null,
        val legal2Event: ScreenEvent? = null,
        override val toggle: String? = null
) : ScreenItem(), Parcelable, EventItem {

    override fun viewType(): ScreenItemViewType {
        return ScreenItemViewType.SCREEN_GROUPED_CTA_VIEW_TYPE
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeString(subTitle)
        writeString(legal1)
        writeString(legal2)
        // The button is written in place without a class-name header, so reading it back has to go
        // through ButtonData's creator directly rather than readParcelable.
        groupedCallToActionButton.writeToParcel(parcel, 0)
        writeParcelable(event, flags)
        writeParcelable(legal1Event, flags)
        writeParcelable(legal2Event, flags)
        writeString(toggle)
    }

    companion object CREATOR : Parcelable.Creator<ScreenGroupedCallToActionData> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Arguments are read in exactly the order writeToParcel wrote them, and the four
            // strings map to title, subTitle, legal1 and legal2 by position.
            ScreenGroupedCallToActionData(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    parcelableCreator<ButtonData>().createFromParcel(parcel),
                    readParcelable(ScreenGroupedCallToActionData::class.java.classLoader),
                    readParcelable(ScreenGroupedCallToActionData::class.java.classLoader),
                    readParcelable(ScreenGroupedCallToActionData::class.java.classLoader),
                    readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ScreenGroupedCallToActionData>(size)
    }
}
