/*
 * Holds the table names used in PhotoDao queries, plus extensions that wrap each model item with
 * the id of the photo that owns it. The wrappers' own ids keep their default values.
 */
@file:JvmName("PhotoDaoKt")

package com.evtetec.persistence

import com.evtetec.model.core.ContentPackage
import com.evtetec.model.core.Contributor
import com.evtetec.model.core.Crop
import com.evtetec.model.core.FormattedTextSpan
import com.evtetec.model.core.PhotoFormattedTextSpan
import com.evtetec.model.core.Taxonomy

/**
 * Other queries in PhotoDao write the table name photo literally, so this value must stay equal to
 * it.
 */
internal const val TABLE_NAME_PHOTO = "photo"
internal const val TABLE_PHOTO_FORMATTED_TEXT_SPAN = "photo_formatted_text_span"

internal fun ContentPackage.toPhotoContentPackage(photoId: String) =
    PhotoContentPackage(
        photoId = photoId,
        contentPackage = this
    )

internal fun Contributor.toPhotoContributor(photoId: String) =
    PhotoContributor(
        photoId = photoId,
        contributor = this
    )

internal fun Crop.toPhotoCrop(photoId: String) =
    PhotoCrop(
        photoId = photoId,
        crop = this
    )

internal fun FormattedTextSpan.toPhotoSectionFormattedTextSpan(photoId: String) =
    PhotoFormattedTextSpan(
        photoId = photoId,
        span = this
    )

internal fun Taxonomy.toPhotoTaxonomy(photoId: String) =
    PhotoTaxonomy(
        photoId = photoId,
        taxonomy = this
    )
