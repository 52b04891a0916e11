/*
 * Met only when all child conditions are met; an empty list is met, and checking stops at the
 * first unmet one.
 */
package com.evtetec.commerce.decisionengine.conditions

import com.evtetec.commerce.decisionengine.LocalDecisionContext

class AndCondition(val conditions: List<BaseCondition>) : BaseCondition {
    override fun isMet(localDecisionContext: LocalDecisionContext) =
        conditions.all { it.isMet(localDecisionContext) }
}
