/*
 * Fragment tag the reducer puts into the top container.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.viewmodel

const val TAG_LOCAL_PLAYER_FRAGMENT = "TAG_LOCAL_PLAYER_FRAGMENT"
