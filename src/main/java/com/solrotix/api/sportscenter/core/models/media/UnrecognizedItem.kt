package com.solrotix.api.sportscenter.core.models.media

/**
 * The item of a VertsItem whose type VertsItemAdapter doesn't know; its value was skipped.
 */
object UnrecognizedItem : MediaContent
