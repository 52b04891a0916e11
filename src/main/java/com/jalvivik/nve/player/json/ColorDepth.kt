package com.jalvivik.nve.player.json

/**
 * Color depth as represented per color component in BPC (bits per component).
 */
enum class ColorDepth { None, Depth8bpc, Depth10bpc, Depth12bpc, Last }
