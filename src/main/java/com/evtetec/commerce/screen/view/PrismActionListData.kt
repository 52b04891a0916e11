/*
 * Holds a row of up to two buttons: a required left one, an optional right one, an optional
 * separator, a list type and a toggle. It always renders as the prism action list view type. When
 * parceled, the left button is written first with no flag, since it can never be null. Next come a
 * presence flag and the right button, then separator, type name and toggle. The parcel constructor
 * reads back in that same order.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

data class PrismActionListData(
        val buttonLeft: PrismButtonData,
        val buttonRight: PrismButtonData? = null,
        val separator: String? = null,
        val type: CommerceActionListDataType = CommerceActionListDataType.DEFAULT,
        override val toggle: String? = null
) : ScreenItem(), Parcelable {

    override fun viewType(): ScreenItemViewType = ScreenItemViewType.PRISM_ACTION_LIST_VIEW_TYPE

    /**
     * The left button is read straight away because writeToParcel never writes a flag for it.
     * valueOf throws if the stored type name is missing or no longer matches an enum constant.
     */
    constructor(parcel: Parcel) : this(
            PrismButtonData.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) PrismButtonData.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(),
            CommerceActionListDataType.valueOf(parcel.readString()!!),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        buttonLeft.writeToParcel(parcel, 0)
        // The flag of 1 or 0 tells the reader whether a second button record follows.
        if (buttonRight != null) {
            parcel.writeInt(1)
            buttonRight.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(separator)
        // The type is written by name and read back with valueOf.
        parcel.writeString(type.name)
        parcel.writeString(toggle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrismActionListData> = object : Parcelable.Creator<PrismActionListData> {
            override fun createFromParcel(parcel: Parcel): PrismActionListData {
                return PrismActionListData(parcel)
            }

            override fun newArray(size: Int): Array<PrismActionListData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
