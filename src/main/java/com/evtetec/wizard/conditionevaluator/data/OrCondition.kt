/*
 * Met when at least one child condition is met against the context. It parcels itself as a child
 * count followed by each child, the same layout AndCondition uses.
 */
package com.evtetec.wizard.conditionevaluator.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.wizard.conditionevaluator.LocalDecisionContext

class OrCondition(private val conditions: List<BaseCondition>) : BaseCondition {

    override fun isMet(localDecisionContext: LocalDecisionContext): Boolean {
        // An empty OR is never met, which matches what the next line returns for no children.
        if (conditions.isEmpty()) return false
        // firstOrNull stops at the first met child, so later children are not evaluated.
        return conditions.firstOrNull { it.isMet(localDecisionContext) } != null
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // size first, then each condition
        parcel.writeInt(conditions.size)
        conditions.forEach { parcel.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<OrCondition> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): OrCondition {
            // Reads must mirror writeToParcel: the count first, then that many children in order.
            val size = parcel.readInt()
            val list = ArrayList<BaseCondition?>(size)
            for (i in 0 until size) {
                list.add(parcel.readParcelable(OrCondition::class.java.classLoader))
            }
            return OrCondition(list as List<BaseCondition>)
        }

        override fun newArray(size: Int) = arrayOfNulls<OrCondition>(size)
    }
}
