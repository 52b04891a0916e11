package com.fentatia.player

import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.SubtitleView

import com.fentatia.player.subtitle.SubtitleWebView

/**
 * Supplies the views that render subtitles; the web view is optional.
 */
interface SubtitleViewProvider {
    fun subtitleView(): SubtitleView

    fun webSubtitleView(): SubtitleWebView?

    /**
     * Caption style to use for this view. When null, [CaptionStyleCompat.DEFAULT] is used.
     */
    fun defaultCaptionStyle() : CaptionStyleCompat?
}
