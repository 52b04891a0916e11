package com.evtetec.player.data

import com.melrolio.pinwheel.data.ContentItem
import com.melrolio.pinwheel.data.DiffItem
import com.melrolio.pinwheel.data.VideoContent

/**
 * [PlayableMediaContent] Base implementation
 */
object PlayableMediaContentDefaultImpls {
    /**
     * Default [ContentItem] for videos.
     *
     * @param content video to wrap in [ContentItem]
     */
    @JvmStatic
    fun getContentType(content: PlayableMediaContent): ContentItem = VideoContent(content.id)

    /**
     * Default ID from mediaData.id implementation
     *
     * @param content video with mediaData possessing the ID
     */
    @JvmStatic
    fun getId(content: PlayableMediaContent): String = content.mediaData.id

    /**
     * Default same-content check: the two items are equal.
     *
     * @param content video in which to compare another video against
     * @param other the other video to compare against
     */
    @JvmStatic
    fun isSameContent(content: PlayableMediaContent, other: DiffItem): Boolean = content == other

    /**
     * Same as [getContentType].
     */
    @JvmStatic
    fun getContentTypeDefault(content: PlayableMediaContent): ContentItem = getContentType(content)

    /**
     * Same as [getId].
     */
    @JvmStatic
    fun getIdDefault(content: PlayableMediaContent): String = getId(content)

    /**
     * Same as [isSameContent].
     */
    @JvmStatic
    fun isSameContentDefault(content: PlayableMediaContent, other: DiffItem): Boolean = content == other
}
