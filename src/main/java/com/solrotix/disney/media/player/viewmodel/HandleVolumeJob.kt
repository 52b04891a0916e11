/*
 * Updates and then refreshes the current session's volume; does nothing without a session.
 */
package com.solrotix.disney.media.player.viewmodel

internal suspend fun handleVolume(vm: DisneyMediaPlayerViewModel) {
    vm.sessionHolder.currentSession?.updateVolume(true)
    vm.sessionHolder.currentSession?.refreshVolume()
}
