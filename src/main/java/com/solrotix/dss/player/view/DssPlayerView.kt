package com.solrotix.dss.player.view

/**
 * The player views of the media player screens are base player views.
 */
typealias DssPlayerView = BasePlayerView

typealias PlayerView = BasePlayerView
