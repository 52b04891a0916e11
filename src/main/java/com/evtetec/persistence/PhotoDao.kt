/*
 * Room DAO for a Photo and the child rows (contributors, crops, taxonomies, content packages, text
 * spans) stored alongside it, each tagged with the photo's id. The insert override writes the
 * photo row first and then converts each child list into wrapper entities and writes it with
 * REPLACE. The find method reverses this: it loads the photo with its relation data and folds the
 * child rows back into copies of the photo's image and metadata. The contains method turns a count
 * query into a Boolean.
 */
package com.evtetec.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.evtetec.model.core.Photo
import com.evtetec.model.core.PhotoFormattedTextSpan

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
internal abstract class PhotoDao : BaseDao<Photo> {

    @Transaction
    @Query("SELECT * FROM $TABLE_NAME_PHOTO WHERE id = :id")
    internal abstract fun findPhotoWithRelationData(id: String): Maybe<PhotoWithRelationData>

    /**
     * The SQL comparison already yields 0 or 1: an existing id gives 1, which contains() maps to
     * true.
     */
    @Query("SELECT COUNT(*) > 0 FROM photo WHERE id = :photoId")
    abstract fun count(photoId: String): Single<Long>

    @Query("DELETE FROM photo where id = :photoId")
    abstract fun delete(photoId: String): Completable

    @Query("SELECT * FROM photo WHERE id = :photoId")
    abstract fun findPhoto(photoId: String): Maybe<Photo>

    @Transaction
    @Query("SELECT * FROM $TABLE_PHOTO_FORMATTED_TEXT_SPAN WHERE photoId = :photoId")
    abstract fun findPhotoTextSpans(
        photoId: String
    ): List<PhotoFormattedTextSpan>

    /**
     * REPLACE overwrites any existing row whose primary key collides; the returned list holds one
     * row id per inserted item.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    internal abstract fun insertPhotoContentPackages(
        map: List<PhotoContentPackage>
    ): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    internal abstract fun insertPhotoContributors(
        map: List<PhotoContributor>
    ): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    internal abstract fun insertPhotoCrops(
        map: List<PhotoCrop>
    ): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPhotoFormattedTextSpans(
        data: List<PhotoFormattedTextSpan>
    ): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    internal abstract fun insertPhotoTaxonomies(
        map: List<PhotoTaxonomy>
    ): List<Long>

    /**
     * Emits false rather than an error when no row has this id.
     */
    fun contains(photoId: String): Single<Boolean> =
        count(photoId = photoId)
            .map { it.isPositive() }

    /**
     * Completes empty when no photo has this id; otherwise the joined result is rebuilt into a
     * single Photo.
     */
    fun find(photoId: String): Maybe<Photo> = findPhotoWithRelationData(id = photoId)
        .map(applyPhotoMapper)

    /**
     * The writes run synchronously on subscription, and the Single emits the id returned by
     * insertSync; any exception from a write goes to onError instead.
     */
    override fun insert(entity: Photo): Single<Long> = Single.create { emitter ->
        try {
            // The photo row goes in first; every child wrapper below takes entity.id as its
            // photoId.
            val id = insertSync(entity = entity)
            entity.metadata.contributors
                .map { contributor -> contributor.toPhotoContributor(photoId = entity.id) }
                .let(::insertPhotoContributors)
            // Each Crop in the image becomes a PhotoCrop keyed by this photo's id.
            entity.image.crops
                .map { crop -> crop.toPhotoCrop(photoId = entity.id) }
                .let(::insertPhotoCrops)
            entity.image.crops
                .map { crop -> crop.toPhotoCrop(photoId = entity.id) }
                .let(::insertPhotoCrops)
            entity.metadata.taxonomy
                .map { taxonomy -> taxonomy.toPhotoTaxonomy(photoId = entity.id) }
                .let(::insertPhotoTaxonomies)
            entity.metadata.contentPackages
                .map { contentPackage -> contentPackage.toPhotoContentPackage(photoId = entity.id) }
                .let(::insertPhotoContentPackages)
            entity.styles
                .map { formattedTextSpan ->
                    formattedTextSpan.toPhotoSectionFormattedTextSpan(photoId = entity.id)
                }
                .let(::insertPhotoFormattedTextSpans)
            // Emission is skipped when the subscriber has already disposed.
            if (!emitter.isDisposed) {
                emitter.onSuccess(id)
            }
        } catch (e: Exception) {
            // Failures are also only signalled to a subscriber that is still active.
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }

    private companion object {

        @JvmStatic
        private fun Long.isPositive(): Boolean = this > 0

        /**
         * Held as a function value so find() can pass it straight to Maybe.map.
         */
        @JvmStatic
        private val applyPhotoMapper: (PhotoWithRelationData) -> Photo = { it.toPhoto() }

        /**
         * Child lists from the relation rows replace the matching fields of the stored photo. For
         * example, two PhotoCrop rows give image.crops as a mutable list of those two crops,
         * whatever crops the photo row itself held.
         */
        @JvmStatic
        private fun PhotoWithRelationData.toPhoto(): Photo {
            // Contributors, taxonomy and content packages are unwrapped from their photo-keyed
            // entities into a copy of the metadata.
            val metadata = photo.metadata.copy(
                contributors = contributor.map(PhotoContributor::contributor),
                taxonomy = taxonomies.map(PhotoTaxonomy::taxonomy),
                contentPackages = contentPackages
                    .map(PhotoContentPackage::contentPackage)
            )
            // Styles are unwrapped from the span field of each PhotoFormattedTextSpan.
            return photo.copy(
                image = photo.image.copy(
                    crops = photoCrops.map(PhotoCrop::crop).toMutableList()
                ),
                metadata = metadata,
                styles = styles.map(PhotoFormattedTextSpan::span)
            )
        }
    }
}
