/*
 * A player control that also exposes the View holding its grouped controls, plus a shared lock
 * name.
 */
package com.evtetec.mediaplayer.player.local.controls.shared

import android.view.View

import com.evtetec.mediaplayer.player.local.controls.DisneyPlayerControl

const val SHARED_CONTROL_LOCK = "SHARED_CONTROL_LOCK"

interface SharedContainerControlGroup : DisneyPlayerControl {

    fun container(): View
}
