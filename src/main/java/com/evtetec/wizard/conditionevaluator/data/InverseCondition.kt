/*
 * Negates one child condition. A missing child makes the result never met, not always met.
 */
package com.evtetec.wizard.conditionevaluator.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.wizard.conditionevaluator.LocalDecisionContext

class InverseCondition(private val baseCondition: BaseCondition?) : BaseCondition {

    override fun isMet(localDecisionContext: LocalDecisionContext): Boolean {
        // Returning false here keeps a NOT with no operand from passing by default.
        if (baseCondition == null) return false
        return !baseCondition.isMet(localDecisionContext)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable accepts null, so a missing child comes back as null after the round
        // trip.
        parcel.writeParcelable(baseCondition, flags)
    }

    companion object CREATOR : Parcelable.Creator<InverseCondition> {
        override fun createFromParcel(parcel: Parcel) =
            InverseCondition(parcel.readParcelable(InverseCondition::class.java.classLoader))

        override fun newArray(size: Int) = arrayOfNulls<InverseCondition>(size)
    }
}
