/*
 * Met when every child condition is met; an empty list counts as met, and checking stops at the
 * first unmet child.
 */
package com.evtetec.cuento.conditionevaluator.data

import com.evtetec.cuento.conditionevaluator.LocalDecisionContext
import kotlinx.parcelize.Parcelize

@Parcelize
internal class AndCondition(private val conditions: List<BaseCondition>): BaseCondition {

    override fun isMet(localDecisionContext: LocalDecisionContext): Boolean {
        return conditions.all { it.isMet(localDecisionContext) }
    }
}
