/*
 * Lists the one-off actions the DMP screen can be asked to perform.
 */
package com.evtetec.mediaplayer.player.dmp.viewmodel

import com.evtetec.mvi.MviSideEffect

sealed class DmpSideEffect : MviSideEffect {
    data object RequestNextVideo : DmpSideEffect()
}
