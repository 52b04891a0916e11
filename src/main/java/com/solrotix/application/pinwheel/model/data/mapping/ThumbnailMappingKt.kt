/*
 * Converts a feed Thumbnail into the core type, mapping crops through toCrop into a set so that
 * duplicates collapse.
 */
@file:JvmName("ThumbnailMappingKt")

package com.solrotix.application.pinwheel.model.data.mapping

import com.solrotix.model.onefeed.Thumbnail

/**
 * A missing ratio defaults to 2x3, but an unrecognized ratio stays null.
 */
fun Thumbnail.toThumbnail() =
  com.evtetec.model.core.Thumbnail(
    url = url,
    placeholder = placeholder,
    crops = crops?.asSequence()?.map { it.toCrop() }?.toSet().orEmpty(),
    credit = credit,
    ratio = parseAspectRatio(ratio ?: UnisonAspectRatio.CROP_2x3.value)
  )
