/*
 * Defines a non-suspending pause intent handler whose body is empty.
 */
package com.solrotix.disney.media.player.viewmodel

internal fun intentPause(vm: DisneyMediaPlayerViewModel) {
}
