/*
 * Identifiable photo gallery where only id and photos are required; cover image, title, metadata
 * and metering default to null.
 */
package com.evtetec.model.core

data class ImageGallery(
    override val id: String,
    val coverImage: String? = null,
    val title: String? = null,
    val photos: List<Entity<Photo>>,
    val metadata: Metadata? = null,
    val metering: ContentMetering? = null
) : Identifiable
