/*
 * Leaf condition. It looks up the condition's token in the context and compares that property with
 * the condition's string value, using the condition's comparator. A missing property is treated as
 * Boolean false. So it matches EQUALS "false" and NOT_EQUALS "true", and it fails GT, LT,
 * CONTAINS, IN and EMPTY.
 */
package com.evtetec.wizard.conditionevaluator.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.wizard.conditionevaluator.LocalDecisionContext
import com.evtetec.wizard.model.condition.Comparator
import com.evtetec.wizard.model.condition.Condition

class ContextPropertyCondition(
    private val condition: Condition
) : BaseCondition {

    override fun isMet(localDecisionContext: LocalDecisionContext): Boolean {
        return compare(
            condition,
            localDecisionContext.get(
                condition.token
            ) ?: false
        )
    }

    private fun compare(condition: Condition, property: Any?): Boolean {
        // A null comparator returns false at once, so the condition is never met.
        return when (condition.comparator ?: return false) {
            // Unparsable values fall back to extremes, e.g. value "x" with property 5 gives
            // MIN < 5, true; a non-Int property is never met.
            Comparator.GT -> (property as? Int)?.let { (condition.value?.toIntOrNull() ?: Int.MIN_VALUE) < it } == true
            // Mirrors GT: an unparsable value becomes MAX_VALUE, and a non-Int property is never
            // met.
            Comparator.LT -> (property as? Int)?.let { (condition.value?.toIntOrNull() ?: Int.MAX_VALUE) > it } == true
            // For example, a Boolean property true with value "true" is met, while an Int property
            // 5 with value "5" is not, because the String is compared to the Int.
            Comparator.EQUALS -> evaluateEquality(condition, property)
            Comparator.NOT_EQUALS -> !evaluateEquality(condition, property)
            // CONTAINS and IN both check whether a collection property holds the raw string value.
            // A set of Ints therefore never contains "3".
            Comparator.CONTAINS, Comparator.IN -> (property as? Collection<*>)?.contains(condition.value) == true
            // Only a collection property can be EMPTY. A key reset by clear holds an empty set, so
            // it is met.
            Comparator.EMPTY -> (property as? Collection<*>)?.isEmpty() == true
        }
    }

    /**
     * Boolean properties use strict parsing: only "true" or "false" parse, so "TRUE" yields null
     * and never matches. Any other property must equal the string itself.
     */
    private fun evaluateEquality(condition: Condition, property: Any?): Boolean = when (property) {
        is Boolean -> condition.value?.toBooleanStrictOrNull() == property
        else -> condition.value == property
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the source Condition is parcelled. The reader rebuilds this wrapper around it.
        parcel.writeParcelable(condition, flags)
    }

    companion object CREATOR : Parcelable.Creator<ContextPropertyCondition> {
        /**
         * The non-null assertion throws if the parcel holds no Condition.
         */
        override fun createFromParcel(parcel: Parcel) =
            ContextPropertyCondition(
                parcel.readParcelable<Condition>(ContextPropertyCondition::class.java.classLoader)!!
            )

        override fun newArray(size: Int) = arrayOfNulls<ContextPropertyCondition>(size)
    }
}
