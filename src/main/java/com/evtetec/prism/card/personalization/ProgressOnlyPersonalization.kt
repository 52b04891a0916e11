/*
 * Holds only a progress state, unknown by default; withProgressState returns a copy with the new
 * state and leaves the original unchanged.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.model.core.Progress

data class ProgressOnlyPersonalization(
    override val progressState: Personalization.State<Progress> = Personalization.State.Unknown()
) : PersonalizationProgress {
    override fun withProgressState(value: Personalization.State<Progress>): PersonalizationProgress {
        return this.copy(progressState = value)
    }
}
