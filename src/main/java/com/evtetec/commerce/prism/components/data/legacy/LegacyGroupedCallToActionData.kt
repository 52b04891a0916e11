/*
 * Describes a call-to-action block with one button, an optional title and subtitle, and two legal
 * texts, each of which can carry its own ScreenEvent. The block exposes the button's event as its
 * own and passes action requests to shared helper functions. Parceling writes the button inline
 * between the strings and the legal events, so the reader must take the fields in exactly that
 * sequence.
 */
package com.evtetec.commerce.prism.components.data.legacy

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.commerce.prism.components.EventComponent
import com.evtetec.commerce.prism.components.detailActionObservable
import com.evtetec.commerce.prism.components.eventActionObservable
import com.evtetec.commerce.screen.view.ScreenEvent
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import io.reactivex.Observable

data class LegacyGroupedCallToActionData(
    override val id: String = "",
    val title: String? = null,
    val subTitle: String? = null,
    val legal1: String? = null,
    val legal2: String? = null,
    val groupedCallToActionButton: LegacyButtonData,
    val legal1Event: ScreenEvent? = null,
    val legal2Event: ScreenEvent? = null,
    override val tags: List<String> = emptyList(),
    val variantId: String? = null
) : CommerceComponentDetail(), EventComponent {

    /**
     * This is taken once from the button when the object is built, so the component reports the
     * button's event and neither legal event.
     */
    override val event: ScreenEvent? = groupedCallToActionButton.event

    override fun describeContents(): Int = 0

    override fun toComponentActionObservable(detail: CommerceComponentDetail): Observable<ComponentAction>
    {
        return detailActionObservable(detail)
    }

    override fun toComponentActionObservable(prismItem: ComponentData<*>, eventName: String?): Observable<ComponentAction>
    {
        return eventActionObservable(prismItem, eventName)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeString(legal1)
        dest.writeString(legal2)
        // The button is written inline with no class name or null marker. It must therefore be
        // non-null, and it is read back at this same position by calling LegacyButtonData.CREATOR
        // directly.
        groupedCallToActionButton.writeToParcel(dest, flags)
        // writeParcelable records the class and allows null, so either legal event may be absent.
        // The reader needs a class loader to resolve the event's class.
        dest.writeParcelable(legal1Event, flags)
        dest.writeParcelable(legal2Event, flags)
        dest.writeStringList(tags)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<LegacyGroupedCallToActionData> = object : Parcelable.Creator<LegacyGroupedCallToActionData> {
            override fun createFromParcel(parcel: Parcel): LegacyGroupedCallToActionData {
                return LegacyGroupedCallToActionData(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    LegacyButtonData.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable<ScreenEvent>(LegacyGroupedCallToActionData::class.java.classLoader),
                    parcel.readParcelable<ScreenEvent>(LegacyGroupedCallToActionData::class.java.classLoader),
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<LegacyGroupedCallToActionData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
