package com.solrotix.image.selector.repository

import android.graphics.Bitmap
import com.solrotix.image.selector.viewmodel.ImageSource
import io.reactivex.Completable
import java.io.File

/**
 * Defines the contract for processing and saving selected images.
 */
interface ImageRepository {

    /**
     * Saves a processed bitmap.
     */
    fun saveBitmap(requestId: String, bitmap: Bitmap, source: ImageSource): Completable

    /**
     * Saves a processed file.
     */
    fun saveFile(requestId: String, file: File, source: ImageSource): Completable

    /** Cleans up temporary storage. */
    fun clearCache()
}
