/*
 * Drives the title bar's optional title and share views together. bindPlayer and dispose reach
 * only the children that are player controls, and update pushes a media item's title and share
 * into the views.
 */
package com.evtetec.mediaplayer.player.shared.titlebar

import android.view.View
import com.evtetec.courier.Courier
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.mediaplayer.player.btmp.MediaPlayerManager
import com.evtetec.mediaplayer.player.btmp.PlayerView
import com.evtetec.mediaplayer.player.btmp.PlayerViewComposite
import com.evtetec.mediaplayer.player.btmp.controls.DisneyPlayerControl
import com.evtetec.player.data.MediaData
import com.evtetec.share.Share

open class MediaTitleBarComposite(
    private val courier: Courier,
    private val shareHelper: ShareHelper,
    private val titleText: PlayerTitle?,
    private val shareIcon: ShareIcon?
) : PlayerViewComposite() {

    /**
     * Null children are dropped, so a bar built without a share icon holds just the title.
     */
    override val views: List<PlayerView> = listOfNotNull(titleText, shareIcon)

    private fun handleShareClick(share: Share, view: View) {
        courier.send(VideoShareEvent)
        shareHelper.startShare(share)
    }

    fun bindPlayer(mediaPlayerManager: MediaPlayerManager) =
        views.filterIsInstance<DisneyPlayerControl>().forEach { it.bind(mediaPlayerManager, courier) }

    fun dispose() =
        views.filterIsInstance<DisneyPlayerControl>().forEach(DisneyPlayerControl::dispose)

    fun update(mediaData: MediaData) {
        titleText?.setText(mediaData.title)
        shareIcon?.let {
            // With no share, the icon is hidden. The inner let yields Unit, never null, so the
            // elvis runs only when share is null.
            mediaData.share?.let {
                shareIcon.show()
                shareIcon.setOnClickListener { view -> handleShareClick(it, view) }
            } ?: shareIcon.hide()
        }
    }
}
