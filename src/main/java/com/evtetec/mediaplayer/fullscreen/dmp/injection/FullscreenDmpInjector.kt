/*
 * Names the courier-node qualifier under which the activity's Courier is bound and injected by the
 * telemetry, MVI and view modules.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection

const val COURIER_FULLSCREEN_PLAYER_ACTIVITY = "COURIER_FULLSCREEN_PLAYER_ACTIVITY"
