/*
 * Models a character that can be shared, turning its name and biography into share content.
 */
package com.evtetec.model.entity.character

import com.evtetec.model.Sharable
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Image
import com.evtetec.model.core.Metadata
import com.evtetec.share.Share

data class CharacterEntity(
    override val id: String,
    val name: String,
    val secondaryName: String?,
    val metadata: Metadata,
    val biography: String,
    val thumbnail: Image
) : Identifiable, Sharable {

    /**
     * Name becomes the share subject and biography the text, and a null canonical URL yields an
     * empty link url.
     */
    override fun share(): Share = Share(
        subject = name,
        text = biography,
        linkUrl = metadata.canonicalUrl ?: ""
    )
}
