/*
 * Declares an interface that adds nothing to PlayerView, giving it another name.
 */
package com.evtetec.mediaplayer.player.btmp

interface DefaultPlayerView : PlayerView
