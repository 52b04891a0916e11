/*
 * Contract every condition implements: decide from a context whether it holds.
 */
package com.evtetec.commerce.decisionengine.conditions

import com.evtetec.commerce.decisionengine.LocalDecisionContext

interface BaseCondition {
    fun isMet(localDecisionContext: LocalDecisionContext): Boolean
}
