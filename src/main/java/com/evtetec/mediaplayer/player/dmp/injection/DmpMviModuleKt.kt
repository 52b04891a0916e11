/*
 * Holds string keys naming a loading indicator provider and a courier node.
 */
package com.evtetec.mediaplayer.player.dmp.injection

const val DMP_USER_LOADING_INDICATOR_PROVIDER = "DMP_LOADING_INDICATOR_PROVIDER"

const val COURIER_MEDIA_PLAYER_DMP = "COURIER_MEDIA_PLAYER_DMP"
