/*
 * TelxEvent data class that pairs acquired MediaData with its AuthorizationType.
 */
package com.evtetec.mediaplayer.telx

import com.evtetec.player.data.AuthorizationType
import com.evtetec.player.data.MediaData
import com.evtetec.telx.TelxEvent

data class VideoCreationMediaDataAcquiredEvent(
    val mediaData: MediaData,
    val authorizationType: AuthorizationType,
) : TelxEvent
