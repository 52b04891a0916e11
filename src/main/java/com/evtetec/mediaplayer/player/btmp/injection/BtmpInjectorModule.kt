/*
 * Declares a BtmpScope-annotated provider for the player fragment.
 */
package com.evtetec.mediaplayer.player.btmp.injection

import com.evtetec.mediaplayer.player.btmp.BtmpFragment

interface BtmpInjectorModule {
    @BtmpScope
    fun provideBtmpFragment(): BtmpFragment
}
