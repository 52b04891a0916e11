/*
 * Holds a wizard screen item's toggle identifiers, the event it fires and its visibility, and
 * parcels them as a string list, then the event, then a 1/0 flag, which createFromParcel reads
 * back in that order.
 */
package com.evtetec.wizard.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.wizard.event.WizardScreenEvent

open class WizardScreenItem(private val toggleIdentifiers: List<String>?, open val event: WizardScreenEvent?, val isVisible: Boolean) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    open fun getToggleIdentifiers(): List<String>? = toggleIdentifiers

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(toggleIdentifiers)
        // writeParcelable records the event's concrete class, so readParcelable finds that
        // subclass's own CREATOR.
        dest.writeParcelable(event, flags)
        dest.writeInt(if (isVisible) 1 else 0)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<WizardScreenItem> {
            override fun createFromParcel(parcel: Parcel): WizardScreenItem =
                    WizardScreenItem(parcel.createStringArrayList(), parcel.readParcelable<WizardScreenEvent>(WizardScreenItem::class.java.classLoader), (parcel.readInt() != 0))

            override fun newArray(size: Int): Array<WizardScreenItem?> = arrayOfNulls(size)
        }
    }
}
