/*
 * The kinds of player control layout, one per playback category.
 */
package com.evtetec.mediaplayer.player.btmp.controls

enum class ControlType {
    VOD,
    AD,
    E_PLUS_LIVE,
    TVE_LIVE
}
