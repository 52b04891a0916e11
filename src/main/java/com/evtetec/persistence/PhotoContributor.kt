package com.evtetec.persistence

import androidx.room.Entity

import com.evtetec.model.core.Contributor

/**
 * A database wrapper for [Contributor].
 *
 * @param id The id for this contributor.
 * @param photoId The photo id that this contributor belongs to.
 * @param contributor The contributor model to be wrapped and persisted.
 */
@Entity(primaryKeys = ["id", "photoId"])
data class PhotoContributor(
    val id: Int = 0,
    val photoId: String,
    val contributor: Contributor
)
