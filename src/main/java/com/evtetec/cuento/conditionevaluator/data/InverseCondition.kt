/*
 * Negates the wrapped condition's result for the same context; when nothing is wrapped it returns
 * false rather than true.
 */
package com.evtetec.cuento.conditionevaluator.data

import com.evtetec.cuento.conditionevaluator.LocalDecisionContext
import kotlinx.parcelize.Parcelize

@Parcelize
internal class InverseCondition(private val baseCondition: BaseCondition?): BaseCondition {

    override fun isMet(localDecisionContext: LocalDecisionContext): Boolean {
        return baseCondition?.isMet(localDecisionContext)?.not() ?: false
    }
}
