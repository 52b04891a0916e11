package com.evtetec.persistence

import androidx.room.Entity

import com.evtetec.model.core.ContentPackage

/**
 * A database wrapper for [ContentPackage].
 *
 * @param id The id for the package.
 * @param photoId The photo id that this content package belongs to.
 * @param contentPackage The content package model to be wrapped and persisted.
 */
@Entity(primaryKeys = ["id", "photoId"])
data class PhotoContentPackage(
    val id: Int = 0,
    val photoId: String,
    val contentPackage: ContentPackage
)
