/*
 * Maps every Unit signal to the singleton PlayNext intent.
 */
package com.evtetec.mediaplayer.player.local.view

private object DisneyMediaPlayerViewPlayNextVideoOnComplete2 :
    Function1<Unit, DisneyMediaPlayerIntent.PlayNext> {
  override fun invoke(unit: Unit) = DisneyMediaPlayerIntent.PlayNext
}
