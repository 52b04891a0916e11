/*
 * Met when any child condition is met; an empty list is never met, and checking stops at the first
 * met child.
 */
package com.evtetec.cuento.conditionevaluator.data

import com.evtetec.cuento.conditionevaluator.LocalDecisionContext
import kotlinx.parcelize.Parcelize

@Parcelize
internal class OrCondition(private val conditions: List<BaseCondition>): BaseCondition {

    override fun isMet(localDecisionContext: LocalDecisionContext): Boolean {
        return conditions.any { it.isMet(localDecisionContext) }
    }
}
