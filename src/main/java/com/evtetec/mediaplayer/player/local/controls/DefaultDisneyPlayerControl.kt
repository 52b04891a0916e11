/*
 * Combines the player control contract with the default player view type.
 */
package com.evtetec.mediaplayer.player.local.controls

import com.evtetec.mediaplayer.player.DefaultPlayerView

interface DefaultDisneyPlayerControl : DisneyPlayerControl, DefaultPlayerView
