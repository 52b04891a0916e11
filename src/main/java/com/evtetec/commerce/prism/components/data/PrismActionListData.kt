/*
 * Holds the data for a row of one or two buttons and carries it across a Parcel. writeToParcel and
 * CREATOR must stay in step, writing and reading every field in the same order. The nested buttons
 * travel as Parcelables, loaded with the class loader of PrismButtonData.
 */
package com.evtetec.commerce.prism.components.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.commerce.prism.components.ToggleControlledComponent
import com.evtetec.commerce.prism.components.data.enums.ActionListDataType

/**
 * A row of one or two buttons; the separator text, when there is one, stands between them.
 */
data class PrismActionListData(
    override val id: String = "",
    val buttonLeft: PrismButtonData,
    val buttonRight: PrismButtonData? = null,
    val separator: String? = null,
    val type: ActionListDataType = ActionListDataType.DEFAULT,
    override val toggleOption: String? = null,
    override val tags: List<String> = emptyList(),
    val variantId: String? = null
) : CommerceComponentDetail(), ToggleControlledComponent {

    override fun describeContents() = 0

    /**
     * Fields are written in the same order createFromParcel reads them back; the type goes by its
     * constant name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeParcelable(buttonLeft, flags)
        dest.writeParcelable(buttonRight, flags)
        dest.writeString(separator)
        // On read, valueOf throws if this name is not a constant of ActionListDataType, so writer
        // and reader must share the same constant names.
        dest.writeString(type.name)
        dest.writeString(toggleOption)
        dest.writeStringList(tags)
        dest.writeString(variantId)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<PrismActionListData> = object : Parcelable.Creator<PrismActionListData> {
            override fun createFromParcel(parcel: Parcel): PrismActionListData {
                val classLoader = PrismButtonData::class.java.classLoader
                // The id, left button, type and tag list are read with !!, so a parcel missing any
                // of them throws instead of building a row. The right button, separator, toggle
                // option and variant id may come back null.
                return PrismActionListData(
                    parcel.readString()!!,
                    parcel.readParcelable<PrismButtonData>(classLoader)!!,
                    parcel.readParcelable(classLoader),
                    parcel.readString(),
                    ActionListDataType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.createStringArrayList()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PrismActionListData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
