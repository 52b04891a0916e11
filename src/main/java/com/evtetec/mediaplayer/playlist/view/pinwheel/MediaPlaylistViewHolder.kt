/*
 * Fills a playlist card's thumbnail, title, duration and up-next badge from one content item, and
 * keeps that item for the adapter's click events.
 */
package com.evtetec.mediaplayer.playlist.view.pinwheel

import android.net.Uri
import android.view.View

import com.evtetec.extensions.showOrGone
import com.evtetec.mediaplayer.databinding.ListItemVideoBinding
import com.evtetec.pinwheel.viewholder.PinwheelViewHolder
import com.evtetec.player.data.PlayableMediaContent

class MediaPlaylistViewHolder(
    private val binding: ListItemVideoBinding
) : PinwheelViewHolder(binding.root) {
    constructor(view: View) : this(ListItemVideoBinding.bind(view))

    /**
     * Only bind sets this, so reading it earlier, as a click before binding would, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playableMediaContent: PlayableMediaContent

    fun bind(playableMediaContent: PlayableMediaContent) {
        this.playableMediaContent = playableMediaContent
        val mediaData = playableMediaContent.mediaData

        // Skipped when no thumbnail URL is given.
        mediaData.thumbnailUrl?.let { binding.videoThumbnail.loadImage(Uri.parse(it)) }

        binding.videoTitle.text = mediaData.title

        // A null duration shows "00:00".
        binding.videoDuration.text = mediaData.durationMilliseconds
            ?.toTime()
            ?: PLACEHOLDER_TIME_STAMP

        // Only the first item in the list is marked as up next.
        binding.upNext.showOrGone(bindingAdapterPosition == 0)
    }
}
