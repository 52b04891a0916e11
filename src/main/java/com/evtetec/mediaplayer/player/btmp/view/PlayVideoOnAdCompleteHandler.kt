/*
 * Function object that forwards each intent to the given view's produceIntent.
 */
package com.evtetec.mediaplayer.player.btmp.view

private class PlayVideoOnAdCompleteHandler(
    private val receiver: BtmpView
): (BtmpIntent) -> Unit {
    override fun invoke(intent: BtmpIntent) {
        receiver.produceIntent(intent)
    }
}
