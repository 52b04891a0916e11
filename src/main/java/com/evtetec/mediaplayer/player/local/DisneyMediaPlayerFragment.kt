/*
 * An MVI fragment that exposes a SystemEventInterceptor, which it takes from its dependency
 * provider when injection runs.
 */
package com.evtetec.mediaplayer.player.local

import com.evtetec.mediaplayer.player.local.injection.DisneyMediaPlayerDependencies
import com.evtetec.mvi.MviFragment
import com.evtetec.mvi.relay.HasSystemEventInterceptor
import com.evtetec.mvi.relay.SystemEventInterceptor
import javax.inject.Inject

class DisneyMediaPlayerFragment : MviFragment<DisneyMediaPlayerDependencies>(), HasSystemEventInterceptor {

    /**
     * Only injectAdditionalDependencies sets this, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var systemEventInterceptor: SystemEventInterceptor

    @Inject
    internal fun injectAdditionalDependencies(provider: DisneyMediaPlayerDependencies) {
        systemEventInterceptor = provider.getSystemEventInterceptor()
    }
}
