/*
 * Negates the wrapped condition's result; a null wrapped condition yields false rather than true.
 */
package com.evtetec.commerce.decisionengine.conditions

import com.evtetec.commerce.decisionengine.LocalDecisionContext

class InverseCondition(val baseCondition: BaseCondition?) : BaseCondition {
    override fun isMet(localDecisionContext: LocalDecisionContext) =
        baseCondition?.isMet(localDecisionContext)?.not() ?: false
}
