/*
 * String qualifier naming the fullscreen player's parent courier node.
 */
@file:JvmName("FullscreenPlayerMviModuleKt")

package com.evtetec.mediaplayer.fullscreen.injection

internal const val PARENT_COURIER_FULLSCREEN_PLAYER = "PARENT_COURIER_FULLSCREEN_PLAYER"
