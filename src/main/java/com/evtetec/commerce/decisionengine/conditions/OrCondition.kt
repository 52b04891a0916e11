/*
 * Met when any child condition is met; an empty list is never met, and checking stops at the first
 * success.
 */
package com.evtetec.commerce.decisionengine.conditions

import com.evtetec.commerce.decisionengine.LocalDecisionContext

class OrCondition(val conditions: List<BaseCondition>) : BaseCondition {
    override fun isMet(localDecisionContext: LocalDecisionContext) =
        conditions.any { it.isMet(localDecisionContext) }
}
