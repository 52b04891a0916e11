package com.solrotix.api.sportscenter.core.models.media

/**
 * The content that a VertsItem's "item" holds; VertsItemAdapter picks its shape (a video, an
 * action, a collection, or an unrecognized item) from the item's type.
 */
interface MediaContent
