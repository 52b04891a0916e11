/*
 * Holds a text component's font, size, alignment, margins, action and toggle option, and parcels
 * it by hand. writeToParcel writes the id and text, then the font type and alignment through their
 * own Parcelable methods, then the three floats, actionUrl, toggleOption and tags.
 * CREATOR.createFromParcel reads them back positionally, using CommerceFontType.CREATOR and
 * TextAlign.CREATOR for the two enums. A press becomes a component action through
 * ActionObservables.actionObservable.
 */
package com.evtetec.commerce.prism.components.data.legacy

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.ActionComponent
import com.evtetec.commerce.prism.components.ActionObservables
import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.commerce.prism.components.ToggleControlledComponent
import com.evtetec.commerce.prism.components.data.enums.TextAlign
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import io.reactivex.Observable

/**
 * An HTML text in one of the commerce fonts; [textSize] is in sp and the margins in dp.
 */
data class LegacyTextData(
    override val id: String = "",
    val text: String,
    val fontType: CommerceFontType = CommerceFontType.ROBOTO_REGULAR,
    val textSize: Float = 12f,
    val textAlign: TextAlign = TextAlign.CENTER,
    val topMargin: Float = 0f,
    val bottomMargin: Float = 0f,
    override val actionUrl: String? = null,
    override val toggleOption: String? = null,
    override val tags: List<String> = emptyList(),
    val variantId: String? = null
) : CommerceComponentDetail(), ActionComponent, ToggleControlledComponent {

    override fun describeContents() = 0

    /**
     * Fields are written in the same order createFromParcel reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(text)
        // The font type writes only itself inline, with no class name, so the reader must call
        // CommerceFontType.CREATOR at this same position.
        fontType.writeToParcel(dest, flags)
        dest.writeFloat(textSize)
        textAlign.writeToParcel(dest, flags)
        dest.writeFloat(topMargin)
        dest.writeFloat(bottomMargin)
        dest.writeString(actionUrl)
        dest.writeString(toggleOption)
        dest.writeStringList(tags)
    }

    /**
     * Delegates to the shared ActionObservables helper with this detail and its card data.
     */
    override fun toComponentActionObservable(data: ComponentData<*>): Observable<ComponentAction> =
        ActionObservables.actionObservable(this, data)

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

        override fun describeContents() = 0

        /**
         * Only the constant's name is stored, not fontCode.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        // The enum's companion is named CREATOR, so it serves as the static CREATOR field that
        // Android looks up.
        companion object CREATOR : Parcelable.Creator<CommerceFontType> {
            /**
             * valueOf throws IllegalArgumentException when the stored name matches no constant,
             * for example after a constant is renamed. The !! throws when the string is null.
             */
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<CommerceFontType>(size)
        }
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<LegacyTextData> = object : Parcelable.Creator<LegacyTextData> {
            override fun createFromParcel(parcel: Parcel): LegacyTextData {
                // The three floats carry no names, so their order must hold: textSize between the
                // font type and the alignment, then topMargin before bottomMargin. Swapping any
                // two would silently load the wrong values.
                return LegacyTextData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    CommerceFontType.CREATOR.createFromParcel(parcel),
                    parcel.readFloat(),
                    TextAlign.CREATOR.createFromParcel(parcel),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<LegacyTextData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
