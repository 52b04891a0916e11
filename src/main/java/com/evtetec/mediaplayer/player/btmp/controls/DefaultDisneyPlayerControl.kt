/*
 * Combines DisneyPlayerControl with DefaultPlayerView and adds no members of its own.
 */
package com.evtetec.mediaplayer.player.btmp.controls

import com.evtetec.mediaplayer.player.btmp.DefaultPlayerView

interface DefaultDisneyPlayerControl : DisneyPlayerControl, DefaultPlayerView
