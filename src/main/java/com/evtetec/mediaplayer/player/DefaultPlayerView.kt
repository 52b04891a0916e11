/*
 * Marker interface; PlayerViewComposite.showDefaults shows only views that implement it.
 */
package com.evtetec.mediaplayer.player

interface DefaultPlayerView: PlayerView
