package com.melrolio.pinwheel.data

/**
 *
 * Instances of [VideoContent]
 * @property id
 * @constructor Create a video content item with the given id
 */
data class VideoContent(val id: String) : ContentItem
