package com.solrotix.disney.media.player.viewmodel

import com.solrotix.mvi.MviEffect

/**
 * Effect to finish the activity.
 */
data object FinishActivity : MviEffect
