/*
 * A player control for ads, bound to a BtmpAdManager and a Courier through bind().
 */
package com.evtetec.mediaplayer.player.btmp.controls

import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.player.btmp.BtmpAdManager

interface DisneyAdPlayerControl : DisneyPlayerControl {
    fun bind(btmpAdManager: BtmpAdManager, courier: Courier)
}
