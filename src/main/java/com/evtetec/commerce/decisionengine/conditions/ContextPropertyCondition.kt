package com.evtetec.commerce.decisionengine.conditions

import com.evtetec.api.commerce.model.Comparator
import com.evtetec.api.commerce.model.Condition
import com.evtetec.commerce.decisionengine.LocalDecisionContext

class ContextPropertyCondition(private val condition: Condition?) : BaseCondition {

// Public

    override fun isMet(localDecisionContext: LocalDecisionContext): Boolean {
        // A missing condition is never met.
        condition ?: return false
        // A missing property is treated as false
        val property = localDecisionContext[condition.token] ?: false
        return compare(condition, property)
    }

// Private

    private fun compare(condition: Condition, property: Any): Boolean {
        return condition.comparator?.let {
            when(it) {
                Comparator.CONTAINS -> (property as? Collection<*>)?.contains(condition.value) ?: false
                // A non-numeric condition value makes GT true for any Int property; a non-Int
                // property makes it false.
                Comparator.GT -> (property as? Int)?.let { (condition.value?.toIntOrNull() ?: Int.MIN_VALUE) < it } ?: false
                // Mirror of GT: a non-numeric condition value compares as an extreme, and a
                // non-Int property makes LT false.
                Comparator.LT -> (property as? Int)?.let { (condition.value?.toIntOrNull() ?: Int.MAX_VALUE) > it } ?: false
                // For booleans, the string is parsed, so "TRUE" or "true" matches true and
                // anything else matches false.
                Comparator.EQUALS -> if (property is Boolean) (condition.value?.toBoolean() == property) else condition.value == property
                // A missing property becomes false, not a collection, so EMPTY is false for unset
                // keys.
                Comparator.EMPTY -> (property as? Collection<*>)?.isEmpty() ?: false
            }
        } ?: false
    }
}
