/*
 * Holds a wizard's screens and decisions and makes the pair Parcelable. writeToParcel and CREATOR
 * must follow the same order: screen count, then screens, then decision count, then decisions.
 */
package com.evtetec.wizard.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.wizard.model.Decision

data class Wizard(
        val screens: List<WizardScreen> = emptyList(),
        val decisions: List<Decision> = emptyList()
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Each list is written as its size followed by its elements
            writeInt(screens.size)
            // Screens are written inline, without a class name, so createFromParcel must rebuild
            // each one through WizardScreen.CREATOR rather than readParcelable.
            screens.forEach { it.writeToParcel(this, flags) }
            writeInt(decisions.size)
            decisions.forEach { writeParcelable(it, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Wizard> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                Wizard(
                        screens = List(readInt()) { WizardScreen.CREATOR.createFromParcel(this) },
                        decisions = List(readInt()) { readParcelable<Decision>(Wizard::class.java.classLoader)!! }
                )
            }

            override fun newArray(size: Int): Array<Wizard?> = arrayOfNulls(size)
        }
    }
}
