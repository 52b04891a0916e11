/*
 * Holds a series' title, type, optional details, metadata, contents and thumbnail, and builds a
 * Share from them.
 */
package com.evtetec.model.entity.series

import com.evtetec.model.Sharable
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Image
import com.evtetec.model.core.Metadata
import com.evtetec.model.core.deprecated.Content
import com.evtetec.share.Share

data class SeriesEntity(
    override val id: String,
    val title: String,
    val type: String,
    val details: String?,
    val metadata: Metadata,
    val contents: List<Content>,
    val thumbnail: Image
) : Identifiable,
    Sharable {

    /**
     * Text is just the title when details is null or blank; otherwise title and details are joined
     * by a space, so "Saga" and "Book 2" give "Saga Book 2". A missing canonical URL gives an
     * empty link.
     */
    override fun share(): Share =
        Share(
            subject = title,
            text = if (details.isNullOrBlank()) { title } else { "$title $details" },
            linkUrl = metadata.canonicalUrl ?: ""
        )
}
