/*
 * Returns the view's own caption style when it is a SubtitleViewProvider that returns a non-null
 * style, else CaptionStyleCompat.DEFAULT.
 */
@file:JvmName("SubtitleViewProviderKt")

package com.fentatia.player

import android.view.View

import androidx.media3.ui.CaptionStyleCompat

fun View.getSubtitleViewProviderCaptionStyleOrDefault(): CaptionStyleCompat =
    (this as? SubtitleViewProvider)?.defaultCaptionStyle() ?: CaptionStyleCompat.DEFAULT
