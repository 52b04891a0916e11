package com.evtetec.cuento.conditionevaluator.data

import android.os.Parcelable
import com.evtetec.cuento.conditionevaluator.LocalDecisionContext

/**
 * Base interface used to evaluate a set of conditions
 */
interface BaseCondition: Parcelable {

    /**
     * Returns true if the condition is met, otherwise false.
     * @param localDecisionContext a context of locally stored Cuento information
     * @return true - that this object meets its' conditions, else false
     */
    fun isMet(localDecisionContext: LocalDecisionContext): Boolean
}
