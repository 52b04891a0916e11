/*
 * Sealed root of evaluable conditions: each answers isMet against a context and is parcelable.
 */
package com.evtetec.wizard.conditionevaluator.data

import android.os.Parcelable
import com.evtetec.wizard.conditionevaluator.LocalDecisionContext

sealed interface BaseCondition : Parcelable {
    fun isMet(localDecisionContext: LocalDecisionContext): Boolean
}
