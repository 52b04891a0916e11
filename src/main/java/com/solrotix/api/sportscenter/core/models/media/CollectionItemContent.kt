package com.solrotix.api.sportscenter.core.models.media

/**
 * The content of one collection entry: a video or an image.
 */
interface CollectionItemContent
