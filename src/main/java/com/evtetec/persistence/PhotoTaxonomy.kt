package com.evtetec.persistence

import androidx.room.Entity

import com.evtetec.model.core.Taxonomy

/**
 * A database wrapper for [Taxonomy].
 *
 * @param id The id for this taxonomy.
 * @param photoId The photo id that this taxonomy belongs to.
 * @param taxonomy The taxonomy model to be wrapped and persisted.
 */
@Entity(primaryKeys = ["id", "photoId"])
data class PhotoTaxonomy(
    val id: Int = 0,
    val photoId: String,
    val taxonomy: Taxonomy
)
