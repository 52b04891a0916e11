package com.solrotix.disney.media.player.features.debug

import com.solrotix.mvi.MviEffect

/**
 * One-off events of the player's Adobe debug tools.
 */
interface DebugAdobeEvent : MviEffect
