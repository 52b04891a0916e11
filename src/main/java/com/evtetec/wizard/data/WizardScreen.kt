/*
 * Describes one wizard screen and flattens it to a Parcel and back. The screen carries analytics,
 * modules, items, background images and style, SKUs and a back action. A Parcel carries no field
 * names, so writeToParcel and CREATOR.createFromParcel must visit the fields in exactly the same
 * order. Adding a field to only one of them shifts every later read.
 */
package com.evtetec.wizard.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.wizard.model.module.WizardAnalytics
import com.evtetec.wizard.model.module.WizardCrop
import com.evtetec.wizard.model.module.WizardModule

data class WizardScreen(
        val id: String,
        val analytics: WizardAnalytics?,
        val modules: List<WizardModule> = emptyList(),
        val screenItems: List<WizardScreenItem> = emptyList(),
        val showsCloseButton: Boolean = false,
        val backgroundImage: WizardCrop? = null,
        val backgroundStyle: String? = "default",
        val skus: List<String> = emptyList(),
        val backAction: String? = null,
        val blurredBackgroundImage: WizardCrop? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            // writeParcelable records the class name and accepts null, so readParcelable can
            // return null for absent analytics or crops.
            writeParcelable(analytics, flags)

            // Each list is written as its size followed by its elements
            writeInt(modules.size)
            modules.forEach { writeParcelable(it, flags) }
            writeInt(screenItems.size)
            screenItems.forEach { writeParcelable(it, flags) }
            // The boolean is stored as an int, 1 for true and 0 for false. The reader treats any
            // nonzero value as true.
            writeInt(if (showsCloseButton) 1 else 0)
            writeParcelable(backgroundImage, flags)
            writeString(backgroundStyle)
            writeStringList(skus)
            writeString(backAction)
            writeParcelable(blurredBackgroundImage, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WizardScreen> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                WizardScreen(
                        id = readString()!!,
                        analytics = readParcelable<WizardAnalytics>(WizardScreen::class.java.classLoader),
                        modules = List(readInt()) { readParcelable<WizardModule>(WizardScreen::class.java.classLoader)!! },
                        screenItems = List(readInt()) { readParcelable<WizardScreenItem>(WizardScreen::class.java.classLoader)!! },
                        showsCloseButton = readInt() != 0,
                        backgroundImage = readParcelable<WizardCrop>(WizardScreen::class.java.classLoader),
                        backgroundStyle = readString(),
                        skus = createStringArrayList()!!,
                        backAction = readString(),
                        blurredBackgroundImage = readParcelable<WizardCrop>(WizardScreen::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<WizardScreen?> = arrayOfNulls(size)
        }
    }
}
