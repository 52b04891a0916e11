/*
 * Names the courier node that qualifies the fullscreen player activity's courier.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection

const val COURIER_FULLSCREEN_PLAYER_ACTIVITY = "COURIER_FULLSCREEN_PLAYER_ACTIVITY"
