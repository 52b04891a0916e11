package com.evtetec.cuento.webapp.video.espn.model

/**
 * Values compared against playLocation from the JSON.
 */
private const val PLAY_LOCATION_PLAYER_CARD = "playercard"
private const val PLAY_LOCATION_PUSH_NOTIFICATION = "pushNotification"
