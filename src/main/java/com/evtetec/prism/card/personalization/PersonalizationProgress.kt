package com.evtetec.prism.card.personalization

import com.evtetec.model.core.Progress

/** Exposes progress data so it can be applied to the card. */
interface PersonalizationProgress : Personalization {
    /** Progression state */
    val progressState: Personalization.State<Progress>

    fun withProgressState(value: Personalization.State<Progress>): PersonalizationProgress
}
