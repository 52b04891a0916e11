/*
 * Picks the url of the crop for an aspect ratio, falling back to the thumbnail's own url.
 */
@file:JvmName("ThumbnailKt")

package com.evtetec.model.core

/**
 * A null ratio, no crop from cropOrFit, or a null crop url all return url.
 */
fun Thumbnail.cropOrDefaultUrl() =
    ratio?.let {
        cropOrFit(it)?.url
    } ?: url

/**
 * The ratio parameter shadows the property, so the caller's ratio is used in place of the
 * thumbnail's own.
 */
fun Thumbnail.cropOrDefaultUrl(ratio: AspectRatio?) =
    ratio?.let {
        cropOrFit(it)?.url
    } ?: url
