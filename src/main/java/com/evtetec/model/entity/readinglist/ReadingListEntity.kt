/*
 * Holds a reading list's title, metadata, contents and thumbnail, and builds a Share from the
 * title and canonical URL.
 */
package com.evtetec.model.entity.readinglist

import com.evtetec.model.Sharable
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Image
import com.evtetec.model.core.Metadata
import com.evtetec.model.core.deprecated.Content
import com.evtetec.share.Share

data class ReadingListEntity(
    override val id: String,
    val title: String,
    val metadata: Metadata,
    val contents: List<Content>,
    val thumbnail: Image
) : Identifiable,
    Sharable {

    /**
     * Text is always empty, and the link becomes an empty string when metadata has no canonical
     * URL.
     */
    override fun share(): Share =
        Share(
            subject = title,
            text = "",
            linkUrl = metadata.canonicalUrl ?: ""
        )
}
