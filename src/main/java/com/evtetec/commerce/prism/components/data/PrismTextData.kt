/*
 * Holds one text element of a commerce component (alignment, appearance, margins, optional styled
 * text, action URL and toggle option) and sends it through a Parcel. writeToParcel and
 * CREATOR.createFromParcel are a matched pair that must keep the same field order, because a
 * Parcel stores no field names and is read back by position. toComponentActionObservable passes
 * this instance and the given card data to ActionObservables to build its action stream.
 */
package com.evtetec.commerce.prism.components.data

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.evtetec.commerce.prism.components.ActionComponent
import com.evtetec.commerce.prism.components.ActionObservables
import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.commerce.prism.components.ToggleControlledComponent
import com.evtetec.commerce.prism.components.data.enums.TextAlign
import com.evtetec.commerce.prism.components.data.enums.TextAppearance
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import io.reactivex.Observable

/**
 * textWithReplacements defaults to text, so an instance built without it carries the raw text.
 * createFromParcel passes its arguments by position, so it depends on this exact parameter order.
 */
data class PrismTextData(
    override val id: String = "",
    val text: String,
    val textAlign: TextAlign = TextAlign.CENTER,
    val textAppearance: TextAppearance = TextAppearance.T30,
    val topMargin: Float = 0f,
    val bottomMargin: Float = 0f,
    val sideMargin: Float = 0f,
    val textWithReplacements: String = text,
    val spannableStringBuilder: CharSequence? = null,
    val firstItem: Boolean,
    val partOfGroup: Boolean = false,
    override val actionUrl: String?,
    override val toggleOption: String?,
    override val tags: List<String> = emptyList(),
    val variantId: String? = null
) : CommerceComponentDetail(), ActionComponent, ToggleControlledComponent {

    /**
     * Returning 0 declares that the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(text)
        // Each enum writes itself and is read back through its own CREATOR, so its encoding stays
        // inside that type.
        textAlign.writeToParcel(dest, flags)
        textAppearance.writeToParcel(dest, flags)
        dest.writeFloat(topMargin)
        dest.writeFloat(bottomMargin)
        dest.writeFloat(sideMargin)
        dest.writeString(textWithReplacements)
        // TextUtils writes the CharSequence together with its parcelable spans, which writeString
        // would drop. TextUtils.CHAR_SEQUENCE_CREATOR reads it back on the other side.
        TextUtils.writeToParcel(spannableStringBuilder, dest, flags)
        // Each Boolean goes out as 1 or 0 and comes back as true for any non-zero int.
        dest.writeInt(if (firstItem) 1 else 0)
        dest.writeInt(if (partOfGroup) 1 else 0)
        dest.writeString(actionUrl)
        dest.writeString(toggleOption)
        dest.writeStringList(tags)
        dest.writeString(variantId)
    }

    /**
     * This delegates entirely, so action behaviour is defined in ActionObservables rather than
     * here.
     */
    override fun toComponentActionObservable(data: ComponentData<*>): Observable<ComponentAction> {
        return ActionObservables.actionObservable(this, data)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrismTextData> = object : Parcelable.Creator<PrismTextData> {
            // Each read matches a write in writeToParcel. The non-null assertions hold because id,
            // text, textWithReplacements and tags are non-null properties, so the writer never
            // emits null for them.
            override fun createFromParcel(parcel: Parcel): PrismTextData {
                return PrismTextData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    TextAlign.CREATOR.createFromParcel(parcel),
                    TextAppearance.CREATOR.createFromParcel(parcel),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readString()!!,
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList()!!,
                    parcel.readString()
                )
            }

            // Returns an all-null array of the requested size for the Parcel to fill.
            override fun newArray(size: Int): Array<PrismTextData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
