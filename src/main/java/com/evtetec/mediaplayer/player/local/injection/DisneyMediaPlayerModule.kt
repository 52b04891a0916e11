/*
 * Builds the MVI dependencies for a fragment: it wraps the fragment in a
 * DisneyMediaPlayerFragmentModule, passes that to the builder and builds, under
 * DisneyMediaPlayerScope.
 */
package com.evtetec.mediaplayer.player.local.injection

import com.evtetec.mediaplayer.player.local.DisneyMediaPlayerFragment

class DisneyMediaPlayerModule {

    @DisneyMediaPlayerScope
    fun subcomponent(builder: DisneyMediaPlayerDependencies.Builder, fragment: DisneyMediaPlayerFragment): DisneyMediaPlayerDependencies =
        builder.module(DisneyMediaPlayerFragmentModule(fragment)).build()
}
