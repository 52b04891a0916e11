/*
 * Holds a text-plus-action component, moves it through a Parcel by hand and turns a press into a
 * component action. writeToParcel writes id, text, actionText, actionUrl and tags. The companion
 * object itself is the creator and reads them back positionally. toComponentActionObservable hands
 * this detail and its card data to ActionObservables.actionObservable.
 */
package com.evtetec.commerce.prism.components.data.legacy

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.ActionComponent
import com.evtetec.commerce.prism.components.ActionObservables
import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import io.reactivex.Observable

/**
 * An optional lead-in text followed by an action button labelled [actionText].
 */
data class LegacyTextActionData(
    override val id: String = "",
    val text: String? = null,
    val actionText: String,
    override val actionUrl: String? = null,
    override val tags: List<String> = emptyList(),
    val variantId: String? = null
) : CommerceComponentDetail(), ActionComponent {

    override fun describeContents() = 0

    /**
     * Fields are written in the same order createFromParcel reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(text)
        dest.writeString(actionText)
        dest.writeString(actionUrl)
        dest.writeStringList(tags)
    }

    /**
     * The action comes from the shared ActionObservables helper, so this component behaves like
     * the other action components given the same card data.
     */
    override fun toComponentActionObservable(data: ComponentData<*>): Observable<ComponentAction> =
        ActionObservables.actionObservable(this, data)

    companion object CREATOR : Parcelable.Creator<LegacyTextActionData> {

        // text and actionUrl may come back null. id, actionText and tags must not, or the !!
        // throws.
        override fun createFromParcel(parcel: Parcel) = LegacyTextActionData(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<LegacyTextActionData>(size)
    }
}
