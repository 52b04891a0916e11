/*
 * The commands the player sends to addObserver to drive multiview analytics. Because the hierarchy
 * is sealed, the manager's when can name each case, and StartInitialMultiviewPlayback carries a
 * tile id.
 */
package com.solrotix.disney.media.player.analytics

sealed class MultiviewSessionCommand : AnalyticsObserver {
    class AiringsUpdated : MultiviewSessionCommand()
    /**
     * activeTileId may be null, and the manager then sends no event for the command.
     */
    data class StartInitialMultiviewPlayback(val activeTileId: String?) :
        MultiviewSessionCommand()
    data object EndMultiviewSessions : MultiviewSessionCommand()
    class UnknownMultiviewCommand : MultiviewSessionCommand() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other is UnknownMultiviewCommand) {
                throw NullPointerException()
            }
            return false
        }

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = throw NullPointerException()
    }
}
