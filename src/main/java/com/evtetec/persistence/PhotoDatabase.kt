/*
 * Declares the Room database for photos, listing both the plain model entities and the photo-keyed
 * wrapper entities.
 */
package com.evtetec.persistence

import androidx.room.Database

import com.evtetec.model.core.ContentPackage
import com.evtetec.model.core.Contributor
import com.evtetec.model.core.Crop
import com.evtetec.model.core.FormattedTextSpan
import com.evtetec.model.core.Image
import com.evtetec.model.core.Photo
import com.evtetec.model.core.PhotoFormattedTextSpan
import com.evtetec.model.core.Taxonomy

/**
 * The schema version here is the one the migrations from photoDatabaseMigrations upgrade older
 * files to.
 */
@Database(
    version = 3,
    entities = [
        Photo::class,
        Contributor::class,
        Crop::class,
        Image::class,
        Taxonomy::class,
        ContentPackage::class,
        PhotoCrop::class,
        PhotoContributor::class,
        PhotoTaxonomy::class,
        PhotoContentPackage::class,
        FormattedTextSpan::class,
        PhotoFormattedTextSpan::class
    ]
)
internal abstract class PhotoDatabase : RoomPersistence() {

    /**
     * Room generates the implementation of this accessor.
     */
    abstract fun photoDao(): PhotoDao
}
