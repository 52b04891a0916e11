package com.solrotix.disney.media.player.viewmodel

import com.solrotix.mvi.MviEffect

/**
 * A side effect of the player that the loading feature reacts to; FilteredLoadingFlow passes on
 * only these.
 */
interface LoadingEffect : MviEffect
