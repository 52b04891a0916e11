/*
 * Carries an entry's id, title and metadata, without the sharing that Blog offers.
 */
package com.evtetec.model.entity.blog

import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Metadata

data class BlogEntry(
    override val id: String,
    val title: String,
    val metadata: Metadata
) : Identifiable
