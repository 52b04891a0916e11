/*
 * Models a creator with a contribution and thumbnail, shared in the same shape as a character.
 */
package com.evtetec.model.entity.creator

import com.evtetec.model.Sharable
import com.evtetec.model.core.Contribution
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Image
import com.evtetec.model.core.Metadata
import com.evtetec.share.Share

data class CreatorEntity(
    override val id: String,
    val name: String,
    val contribution: Contribution,
    val metadata: Metadata,
    val biography: String,
    val thumbnail: Image
) : Identifiable, Sharable {

    /**
     * Contribution, thumbnail and id stay out of the share: name is the subject, biography the
     * text, and a null canonical URL becomes an empty link url.
     */
    override fun share(): Share = Share(
        subject = name,
        text = biography,
        linkUrl = metadata.canonicalUrl ?: ""
    )
}
