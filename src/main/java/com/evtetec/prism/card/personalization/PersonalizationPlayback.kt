/*
 * Gives a Personalization a playback state change held as a State<PlaybackStateChange>, replaced
 * through withPlaybackState; the accessor pairs getter and replacer so generic code can read and
 * update it.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.core.PropertyAccessor
import com.evtetec.core.accessorUsing
import com.evtetec.model.core.PlaybackStateChange

/**
 * False for types without playback, so callers can test any Personalization without casting first.
 */
fun Personalization.playbackStateUnknown(): Boolean =
    (this is PersonalizationPlayback
        && playbackState is Personalization.State.Unknown)

interface PersonalizationPlayback : Personalization {
    val playbackState: Personalization.State<PlaybackStateChange>

    fun withPlaybackState(value: Personalization.State<PlaybackStateChange>): PersonalizationPlayback
}

fun createPropertyAccessorPersonalizationPlayback(): PropertyAccessor<PersonalizationPlayback, Personalization.State<PlaybackStateChange>> =
        accessorUsing(PersonalizationPlayback::playbackState, PersonalizationPlayback::withPlaybackState)

fun PersonalizationPlayback.withValue(value: PlaybackStateChange) =
    withPlaybackState(Personalization.State.Value(value))
