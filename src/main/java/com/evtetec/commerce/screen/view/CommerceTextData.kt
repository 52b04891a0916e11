package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

/**
 * Container of Models related to Text Label to be printed in a Commerce Screen.
 *
 * @property text String containing the text to be displayed in the UI.
 * @property fontType Default regular
 * @property textSize Font size
 * @property textAlign Text alignment
 * @property topMargin top padding
 * @property bottomMargin bottom padding
 */
data class CommerceTextData(
        val text: String,
        val fontType: CommerceFontType = CommerceFontType.ROBOTO_REGULAR,
        val textSize: Int = 12,
        val textAlign: TextAlign = TextAlign.CENTER,
        val topMargin: Float = 0f,
        val bottomMargin: Float = 0f,
        override val event: ScreenEvent? = null,
        override val toggle: String? = null
) : ScreenItem(), EventItem, Parcelable {

    override fun viewType(): ScreenItemViewType = ScreenItemViewType.SCREEN_COMMERCE_TEXT_VIEW_TYPE

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value and breaks unparcelling.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            CommerceFontType.valueOf(parcel.readString()!!),
            parcel.readInt(),
            TextAlign.valueOf(parcel.readString()!!),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readParcelable(CommerceTextData::class.java.classLoader),
            parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(fontType.name)
        parcel.writeInt(textSize)
        parcel.writeString(textAlign.name)
        parcel.writeFloat(topMargin)
        parcel.writeFloat(bottomMargin)
        // Written as a Parcelable with its class name so the reader can rebuild whichever
        // ScreenEvent subtype is stored.
        parcel.writeParcelable(event, flags)
        parcel.writeString(toggle)
    }

    /**
     * Named CREATOR because Android looks up a static field of that name to unparcel this type.
     */
    companion object CREATOR : Parcelable.Creator<CommerceTextData> {
        override fun createFromParcel(parcel: Parcel): CommerceTextData {
            return CommerceTextData(parcel)
        }

        override fun newArray(size: Int): Array<CommerceTextData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The available font types.
     *
     * @property fontCode Name of the font.
     */
    enum class CommerceFontType(val fontCode: String) : Parcelable {
        ROBOTO_REGULAR("Roboto-Regular"),
        ROBOTO_BLACK("Roboto-Black"),
        ROBOTO_MEDIUM("Roboto-Medium"),
        ROBOTO_BOLD("Roboto-Bold"),
        ROBOTO("Roboto");

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only the constant's name is stored, not fontCode; the creator below rebuilds the
         * constant from that name.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        /**
         * Standard object for building a Parcelable. We store the name of the enum and then create from the
         * name. To access, call [CommerceFontType.CREATOR].
         */
        companion object CREATOR : Parcelable.Creator<CommerceFontType> {
            override fun createFromParcel(parcel: Parcel): CommerceFontType {
                return CommerceFontType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CommerceFontType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
