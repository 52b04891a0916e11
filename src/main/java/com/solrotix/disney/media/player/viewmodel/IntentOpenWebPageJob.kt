/*
 * Sends the url to the view model's store as a ConvivaStateMapper event.
 */
package com.solrotix.disney.media.player.viewmodel

import com.fentatia.player.conviva.ConvivaStateMapper

internal suspend fun intentOpenWebPage(vm: DisneyMediaPlayerViewModel, url: String) {
    vm.mviStore.sendEvent(ConvivaStateMapper(url, 4))
}
