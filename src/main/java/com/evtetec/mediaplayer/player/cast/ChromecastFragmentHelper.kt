/*
 * Builds cast pieces on top of the fragment's root view: the title bar is bound to it, and
 * ChromecastEngine gets it as the view it shows and hides. Both methods read the fragment's view,
 * so they only work while that view exists.
 */
package com.evtetec.mediaplayer.player.cast

import androidx.appcompat.app.AppCompatActivity

import com.evtetec.helper.app.DrawableHelper
import com.evtetec.mediaplayer.data.PlayerControlResources
import com.evtetec.mediaplayer.player.shared.titlebar.MediaTitleBarComposite
import com.evtetec.player.data.MediaData
import com.google.android.gms.cast.framework.media.RemoteMediaClient

class ChromecastFragmentHelper(
    private val activity: AppCompatActivity,
    private val chromecastFragment: ChromecastFragment
) {

    fun bindTitleBar(titleBar: MediaTitleBarComposite) {
        // requireNotNull throws IllegalArgumentException if the fragment has no view yet, rather
        // than binding to null.
        titleBar.bind(requireNotNull(chromecastFragment.view))
    }

    fun buildCastEngine(
        remoteMediaClient: RemoteMediaClient,
        playerControlResources: PlayerControlResources,
        mediaData: MediaData,
        drawableHelper: DrawableHelper
    ): ChromecastEngine {
        // The same root view is passed in, so the engine's show and hide act on the whole fragment
        // layout.
        return ChromecastEngine(
            activity,
            remoteMediaClient,
            requireNotNull(chromecastFragment.view),
            playerControlResources,
            mediaData,
            drawableHelper
        )
    }
}
