/*
 * Holds the drawable resource ids used for the play, pause and stop buttons, parcelable so they
 * can travel in a Bundle or Intent.
 */
package com.evtetec.mediaplayer.data

import android.os.Parcelable
import com.evtetec.mediaplayer.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayerControlResources(
    val playButtonId: Int = R.drawable.player_button_play,
    val pauseButtonId: Int = R.drawable.player_button_pause,
    val stopButtonId: Int = R.drawable.player_button_stop
) : Parcelable
