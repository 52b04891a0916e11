/*
 * JSON key holding the subtitle in Chromecast custom data.
 */
@file:JvmName("ChromecastMediaRouterKt")

package com.evtetec.mediaplayer.cast

const val KEY_DESCRIPTION = "description"
