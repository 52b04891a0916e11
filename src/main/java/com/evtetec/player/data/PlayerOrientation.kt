package com.evtetec.player.data

/**
 * The two orientations the player can be in: portrait or landscape.
 */
enum class PlayerOrientation {
  PORTRAIT,
  LANDSCAPE
}
