package com.evtetec.model.core.repository

import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.Photo
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import retrofit2.HttpException

/**
 * Describes a repository that can be used to retrieve images and image galleries
 */
interface ImageGalleryRepository {

    /**
     * Returns a gallery that matches the [id]
     *
     * @param id A gallery id
     */
    fun gallery(id: String): Single<ImageGallery>

    /**
     * Returns a gallery without photo instances that matches the [id]
     *
     * @param id A gallery id
     */
    fun galleryWithoutPhotoInstances(id: String): Single<ImageGallery>

    /**
     * Returns a gallery with photo instances for the given [gallery]
     *
     * @param gallery a gallery
     */
    fun galleryPhotos(gallery: ImageGallery): Single<ImageGallery>

    /**
     * Returns a photo that matches the [id]
     *
     * @param id A photo id
     */
    fun photo(id: String): Single<Photo>

    /**
     * Deletes the photo with the [id]
     *
     * @param id A photo id
     */
    fun deletePhoto(id: String): Completable

    /**
     * Determines if the user is entitled
     */
    fun userIsEntitled(): Single<Boolean>

    /**
     * Determines if the item with the [id] and [type] is bookmarked
     */
    fun isBookmarked(id: String, type: String): Single<Boolean>

    /**
     * Bookmarks the item with the [id] and [type]
     */
    fun bookmark(id: String, type: String): Completable

    /**
     * Removes the bookmark of the item with the [id] and [type]
     */
    fun unBookmark(id: String, type: String): Completable

    /**
     * Parses a photo from a retrofit exception
     *
     * @param exception a retrofit exception
     */
    fun parsePhoto(exception: HttpException): Maybe<Photo>
}
