/*
 * Exposes the player fragment under DisneyMediaPlayerScope to the graph that implements this
 * interface.
 */
package com.evtetec.mediaplayer.player.local.injection

import com.evtetec.mediaplayer.player.local.DisneyMediaPlayerFragment

interface DisneyMediaPlayerInjectorModule {

    @DisneyMediaPlayerScope
    fun provideFragment(): DisneyMediaPlayerFragment
}
