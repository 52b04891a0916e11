/*
 * Met only when every child condition is met against the context. It parcels itself as a child
 * count followed by each child.
 */
package com.evtetec.wizard.conditionevaluator.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.wizard.conditionevaluator.LocalDecisionContext

class AndCondition(private val conditions: List<BaseCondition>) : BaseCondition {

    override fun isMet(localDecisionContext: LocalDecisionContext): Boolean {
        if (conditions.isEmpty()) return true
        // firstOrNull stops at the first child that is not met, so later children are not
        // evaluated.
        return conditions.firstOrNull { !it.isMet(localDecisionContext) } == null
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // size first, then each condition
        parcel.writeInt(conditions.size)
        conditions.forEach { parcel.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<AndCondition> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): AndCondition {
            // Reads must mirror writeToParcel: the count first, then that many children in the
            // same order.
            val size = parcel.readInt()
            val list = ArrayList<BaseCondition?>(size)
            for (i in 0 until size) {
                list.add(parcel.readParcelable(AndCondition::class.java.classLoader))
            }
            return AndCondition(list as List<BaseCondition>)
        }

        override fun newArray(size: Int) = arrayOfNulls<AndCondition>(size)
    }
}
