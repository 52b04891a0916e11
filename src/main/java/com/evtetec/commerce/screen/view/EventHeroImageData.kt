/*
 * Holds a hero image URL, an event name, an optional background image URL and an optional toggle
 * as a screen item of the event hero image view type. It is written to a Parcel by writeToParcel
 * and rebuilt by CREATOR through the private Parcel constructor.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

/**
 * Container of Models related to a Hero image of an event page screen.
 */
data class EventHeroImageData(
        val imageUrl: String,
        val eventName: String,
        val backgroundImageUrl: String? = null,
        override val toggle: String? = null
) : ScreenItem(), Parcelable {

    override fun viewType(): ScreenItemViewType = ScreenItemViewType.EVENT_HERO_IMAGE_VIEW_TYPE

    /**
     * Reads the four strings in the order writeToParcel writes them. The first two are forced
     * non-null with !!, so a null read there throws, while the background URL and the toggle stay
     * nullable.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(eventName)
        parcel.writeString(backgroundImageUrl)
        parcel.writeString(toggle)
    }

    /**
     * Standard object for building a Parcelable. To access, call [EventHeroImageData.CREATOR].
     */
    companion object CREATOR : Parcelable.Creator<EventHeroImageData> {
        override fun createFromParcel(parcel: Parcel): EventHeroImageData {
            return EventHeroImageData(parcel)
        }

        override fun newArray(size: Int): Array<EventHeroImageData?> {
            return arrayOfNulls(size)
        }
    }
}
