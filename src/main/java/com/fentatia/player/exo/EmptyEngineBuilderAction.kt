/*
 * A builder action whose invoke makes no change to the given ExoPlaybackEngine.Builder.
 */
package com.fentatia.player.exo

internal object EmptyEngineBuilderAction : (ExoPlaybackEngine.Builder) -> Unit {
    override fun invoke(builder: ExoPlaybackEngine.Builder) {
        // no-op
    }
}
