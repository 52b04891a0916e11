/*
 * Gives wizard entry screens a Parcelable base with an empty onCreate hook that subclasses
 * override. Parceling writes a single int, and CREATOR reads that int back only to stay aligned
 * with what was written.
 */
package com.evtetec.wizard.ui.modules

import android.os.Parcel
import android.os.Parcelable

import androidx.core.app.ComponentActivity

import com.evtetec.wizard.viewmodel.WizardViewModel

open class WizardEntryUI : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    open fun onCreate(activity: ComponentActivity, wizardViewModel: WizardViewModel) {
    }

    class Creator : Parcelable.Creator<WizardEntryUI> {

        override fun createFromParcel(source: Parcel): WizardEntryUI {
            source.readInt()
            // Always returns a fresh base instance; the value read from the parcel is not used.
            return WizardEntryUI()
        }

        override fun newArray(size: Int): Array<WizardEntryUI?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WizardEntryUI> = Creator()
    }

}
