/*
 * Adds a Boolean series-progress state to a personalization, with helpers that check whether it is
 * still unknown or set it from a plain Boolean.
 */
package com.evtetec.prism.card.personalization

//region SeriesProgress
interface PersonalizationSeriesProgress : Personalization {
    val seriesProgressState: Personalization.State<Boolean>
    fun withSeriesProgressState(value: Personalization.State<Boolean>): PersonalizationSeriesProgress
}

/**
 * Returns false for a personalization that lacks this state, the same as for one whose state is
 * known.
 */
fun Personalization.seriesProgressStateUnknown(): Boolean {
    return this is PersonalizationSeriesProgress && this.seriesProgressState is Personalization.State.Unknown
}

fun PersonalizationSeriesProgress.withValue(value: Boolean): PersonalizationSeriesProgress {
    return this.withSeriesProgressState(Personalization.State.Value(value))
}
//endregion
