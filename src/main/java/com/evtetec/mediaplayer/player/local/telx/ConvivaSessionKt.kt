/*
 * Tracking-data keys that ConvivaSession adds, exposed to Java under a fixed class name.
 */
@file:JvmName("ConvivaSessionKt")

package com.evtetec.mediaplayer.player.local.telx

const val KEY_ASSET_NAME = "assetName"
const val KEY_VERSION = "ver"
