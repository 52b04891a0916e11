package com.evtetec.model.entity.seriesgroup

import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Image
import com.evtetec.model.core.Metadata
import com.evtetec.model.core.deprecated.Content

/**
 * Series is a collection of contents.
 */
data class SeriesGroupEntity(
    override val id: String,
    val title: String,
    val type: String,
    val details: String?,
    val metadata: Metadata,
    val contents: List<Content>,
    val thumbnail: Image
) : Identifiable
