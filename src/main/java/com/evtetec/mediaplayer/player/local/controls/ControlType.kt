/*
 * Names the four kinds of playback a control set can be built for.
 */
package com.evtetec.mediaplayer.player.local.controls

enum class ControlType {
    VOD, AD, E_PLUS_LIVE, TVE_LIVE
}
