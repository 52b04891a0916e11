/*
 * Turns a parsed Condition model into a tree of evaluable BaseCondition nodes by recursing on each
 * node's type.
 */
package com.evtetec.wizard.conditionevaluator

import com.evtetec.wizard.conditionevaluator.data.AndCondition
import com.evtetec.wizard.conditionevaluator.data.BaseCondition
import com.evtetec.wizard.conditionevaluator.data.ContextPropertyCondition
import com.evtetec.wizard.conditionevaluator.data.InverseCondition
import com.evtetec.wizard.conditionevaluator.data.OrCondition
import com.evtetec.wizard.model.condition.Condition
import com.evtetec.wizard.model.condition.Type

fun Condition.build(): BaseCondition =
    when (this.type) {
        // AND and OR build a child for each entry. An empty list gives an AND that is always met
        // and an OR that is never met.
        Type.AND -> AndCondition(this.conditions.map { it.build() })
        // A NOT with no child condition becomes InverseCondition(null), which is never met.
        Type.NOT -> InverseCondition(this.condition?.build())
        Type.OR -> OrCondition(this.conditions.map { it.build() })
        Type.EXPRESSION -> ContextPropertyCondition(this)
    }
