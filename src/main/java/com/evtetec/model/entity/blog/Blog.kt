package com.evtetec.model.entity.blog

import com.evtetec.model.Sharable
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Metadata
import com.evtetec.share.Share

data class Blog(
    override val id: String,
    val title: String,
    val metadata: Metadata
) : Identifiable, Sharable {

    /**
     * The blog title goes into the share text, not the share subject. A missing canonical URL
     * becomes an empty link url.
     */
    override fun share(): Share = Share(
        text = title,
        linkUrl = metadata.canonicalUrl ?: ""
    )
}
