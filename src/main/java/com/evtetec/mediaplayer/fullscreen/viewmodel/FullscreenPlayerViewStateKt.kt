/*
 * Fragment tags naming which player fragment a top container hosts.
 */
@file:JvmName("FullscreenPlayerViewStateKt")

package com.evtetec.mediaplayer.fullscreen.viewmodel

const val TAG_LOCAL_PLAYER_FRAGMENT = "TAG_LOCAL_PLAYER_FRAGMENT"
const val TAG_CAST_FRAGMENT = "TAG_CAST_FRAGMENT"
