/*
 * Builds the player's dependency graph by wrapping the fragment in a module and passing it to the
 * builder.
 */
package com.evtetec.mediaplayer.player.btmp.injection

import com.evtetec.mediaplayer.player.btmp.BtmpFragment

class BtmpModule {
    @BtmpScope
    fun subcomponent(builder: BtmpDependencies.Builder, fragment: BtmpFragment) =
        builder.module(BtmpFragmentModule(fragment)).build()
}
