/*
 * Qualifier naming the courier node FullscreenPlayerRouter receives in FullscreenPlayerMviModule.
 */
@file:JvmName("FullscreenPlayerInjectorKt")

package com.evtetec.mediaplayer.fullscreen.injection

internal const val COURIER_FULLSCREEN_PLAYER_ACTIVITY = "COURIER_FULLSCREEN_PLAYER_ACTIVITY"
