/*
 * Extends the player-control contract with container(), which returns the group's container View.
 */
package com.evtetec.mediaplayer.player.btmp.controls.shared

import android.view.View
import com.evtetec.mediaplayer.player.btmp.controls.DisneyPlayerControl

interface SharedContainerControlGroup : DisneyPlayerControl {
    fun container(): View
}
