package com.evtetec.model.core

/**
 * Holds the content reference of a playback change.
 */
sealed class PlaybackChangeReference {

  /** @param reference The `Content.Reference` that is playing. */
  data class Play(override val reference: Content.Reference<*>) : PlaybackChangeReference()

  /** @param reference The `Content.Reference` that is stopping. */
  data class Stop(override val reference: Content.Reference<*>) : PlaybackChangeReference()

  /**
   * Both Play and Stop expose the reference of the content whose playback changed.
   */
  abstract val reference: Content.Reference<*>
}
