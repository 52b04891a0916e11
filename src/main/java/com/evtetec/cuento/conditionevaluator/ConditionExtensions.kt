/*
 * Turns an API Condition tree into evaluable BaseCondition objects by recursing on its type: NOT
 * wraps one child, AND and OR wrap all children, and EXPRESSION leaves become
 * ContextPropertyCondition.
 */
package com.evtetec.cuento.conditionevaluator

import com.evtetec.api.conditionevaluator.model.Condition
import com.evtetec.api.conditionevaluator.model.Type
import com.evtetec.cuento.conditionevaluator.data.AndCondition
import com.evtetec.cuento.conditionevaluator.data.BaseCondition
import com.evtetec.cuento.conditionevaluator.data.ContextPropertyCondition
import com.evtetec.cuento.conditionevaluator.data.InverseCondition
import com.evtetec.cuento.conditionevaluator.data.OrCondition

internal fun Condition.build(): BaseCondition {
    return when (type) {
        // A null child yields an InverseCondition holding null, which is never met.
        Type.NOT -> InverseCondition(this.condition?.build())
        Type.AND -> AndCondition(conditions.map { it.build() })
        Type.OR -> OrCondition(conditions.map { it.build() })
        Type.EXPRESSION -> ContextPropertyCondition(this)
        else -> throw NoWhenBranchMatchedException()
    }
}
