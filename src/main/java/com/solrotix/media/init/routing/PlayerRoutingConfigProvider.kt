package com.solrotix.media.init.routing

/**
 * Supplies the player's routing configuration; it is read each time it is needed.
 */
interface PlayerRoutingConfigProvider {
    val config: PlayerRoutingConfig
}
