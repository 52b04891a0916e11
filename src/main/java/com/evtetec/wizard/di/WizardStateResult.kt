/*
 * Carries state-key modifiers; the secondary constructor wraps a single pair into a one-entry map.
 */
package com.evtetec.wizard.di

import com.evtetec.wizard.decisions.WizardStateKey

data class WizardStateResult(
    val modifiers: Map<WizardStateKey, Any> = mapOf()
) {
    constructor(
        pair: Pair<WizardStateKey, Any>
    ) : this(mapOf(pair))
}
