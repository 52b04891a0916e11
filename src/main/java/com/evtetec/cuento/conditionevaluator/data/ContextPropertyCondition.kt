package com.evtetec.cuento.conditionevaluator.data

import com.evtetec.api.conditionevaluator.model.Comparator
import com.evtetec.api.conditionevaluator.model.Condition
import com.evtetec.cuento.conditionevaluator.LocalDecisionContext
import kotlinx.parcelize.Parcelize

/**
 * A condition class with comparator and value, and evaluation is made
 * based on a comparison of the value associated with the comparator, with
 * a property of a context and the supplied value.
 */
@Parcelize
internal class ContextPropertyCondition(
    /**
     * The condition details.
     */
    private val condition: Condition
) : BaseCondition {

    /**
     * A missing or null property is treated as false, so EQUALS "false" matches an unset key.
     */
    override fun isMet(localDecisionContext: LocalDecisionContext): Boolean {
        val property = localDecisionContext.get(condition.token) ?: false

        return compare(condition, property)
    }

    private fun compare(condition: Condition, p: Any?): Boolean {
        return when (condition.comparator) {
            Comparator.EQUALS -> {
                evaluateEquality(condition, p)
            }
            Comparator.EMPTY -> {
                (p as? Collection<*>)?.isEmpty() == true
            }
            Comparator.CONTAINS, Comparator.IN -> {
                (p as? Collection<*>)?.contains(condition.value) == true
            }
            Comparator.NOT_EQUALS -> {
                !evaluateEquality(condition, p)
            }
            // A non-numeric limit becomes Int.MAX_VALUE, so LT is met for any Int property; a
            // non-Int property is never met.
            Comparator.LT -> {
                (p as? Int)?.let { (condition.value?.toIntOrNull() ?: Int.MAX_VALUE) > it } == true
            }
            // Mirrors LT: an unparsable limit makes GT met for any Int property.
            Comparator.GT -> {
                (p as? Int)?.let { (condition.value?.toIntOrNull() ?: Int.MIN_VALUE) < it } == true
            }
            null -> {
                false
            }
        }
    }

    /**
     * Boolean properties are compared to the strict parse of the value ("true"/"false" only);
     * other types must equal the raw string.
     */
    private fun evaluateEquality(condition: Condition, p: Any?): Boolean {
        return if (p is Boolean) {
            condition.value?.toBooleanStrictOrNull() == p
        } else {
            condition.value == p
        }
    }
}
