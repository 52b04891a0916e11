/*
 * Forwards each received intent to the view's produceIntent, with no filtering.
 */
package com.evtetec.mediaplayer.player.local.view

private class DisneyMediaPlayerViewPlayVideoOnAdComplete2(
    private val view: DisneyMediaPlayerView) :
    Function1<DisneyMediaPlayerIntent, Unit> {
  override fun invoke(intent: DisneyMediaPlayerIntent) = view.produceIntent(intent)
}
