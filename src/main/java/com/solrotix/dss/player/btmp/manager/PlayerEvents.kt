package com.solrotix.dss.player.btmp.manager

/**
 * The BTMP playback manager's events are its engine's.
 */
typealias PlayerEvents = com.fentatia.player.PlayerEvents

typealias DssPlayerEvents = com.fentatia.player.PlayerEvents
