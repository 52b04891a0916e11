/*
 * Tag strings that the view state factory stores in the top container to mark cast or local
 * playback.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.viewmodel

const val TAG_CAST_FRAGMENT = "TAG_CAST_FRAGMENT"
const val TAG_LOCAL_PLAYER_FRAGMENT = "TAG_LOCAL_PLAYER_FRAGMENT"
