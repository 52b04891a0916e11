package com.evtetec.persistence

import androidx.room.Entity

import com.evtetec.model.core.Crop

/**
 * A database wrapper for [Crop].
 *
 * @param cropId The id for this crop.
 * @param photoId The photo id that this crop belongs to.
 * @param crop The crop model to be wrapped and persisted.
 */
@Entity(primaryKeys = ["cropId", "photoId"])
data class PhotoCrop(
    val cropId: Int = 0,
    val photoId: String,
    val crop: Crop
)
