/*
 * Describes a legacy button with a label, a style, an optional screen event and a toggle option,
 * and carries it across a Parcel. When it is constructed directly, the button is enabled by
 * default only if there is no event or the event yields no purchaseable product. Parcel writing
 * and reading follow the same field order. The two action-observable overloads pass either a
 * detail or component data with an action name to shared helper functions.
 */
package com.evtetec.commerce.prism.components.data.legacy

import android.os.Parcel
import android.os.Parcelable

import com.evtetec.commerce.decisionengine.purchaseableProduct
import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.commerce.prism.components.EventComponent
import com.evtetec.commerce.prism.components.detailActionObservable
import com.evtetec.commerce.prism.components.eventActionObservable
import com.evtetec.commerce.prism.components.ToggleControlledComponent
import com.evtetec.commerce.screen.view.ScreenEvent
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData

data class LegacyButtonData(
    override val id: String = "",
    val text: String,
    val type: ButtonType,
    val textWithSkus: String = text,
    override val event: ScreenEvent? = null,
    val enabled: Boolean = event?.purchaseableProduct() == null,
    override val toggleOption: String?,
    override val tags: List<String> = listOf(),
    val variantId: String? = null
) : CommerceComponentDetail(), EventComponent, ToggleControlledComponent {

    /**
     * Parcels itself by constant name, so the names must stay the same on the writing and reading
     * sides.
     */
    enum class ButtonType : Parcelable {
        GOLD, GOLD_OUTLINE, BLUE, BLUE_OUTLINE;

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<ButtonType> {

            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ButtonType>(size)

        }

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(text)
        type.writeToParcel(dest, flags)
        dest.writeString(textWithSkus)
        // A null event is allowed here, and the reader gets it back with this class's class
        // loader.
        dest.writeParcelable(event, flags)
        // The Boolean is stored as 1 or 0 and restored as any non-zero value, so true round-trips
        // as 1 and comes back as true.
        dest.writeInt(when (enabled) {
            true -> 1
            false -> 0
        })
        dest.writeString(toggleOption)
        dest.writeStringList(tags)
    }

    override fun toComponentActionObservable(
        detail: CommerceComponentDetail,
    ) = detailActionObservable(detail)

    override fun toComponentActionObservable(
        data: ComponentData<*>,
        actionName: String?,
    ) = eventActionObservable(data, actionName)

    companion object CREATOR : Parcelable.Creator<LegacyButtonData> {

        // Reads follow the write order exactly. The enabled flag is passed explicitly, so the
        // event-based default is not recomputed on restore.
        override fun createFromParcel(parcel: Parcel) = LegacyButtonData(
            parcel.readString()!!,
            parcel.readString()!!,
            ButtonType.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readParcelable(LegacyButtonData::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<LegacyButtonData>(size)

    }

}
