package com.evtetec.model.entity.topic

import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Image
import com.evtetec.model.core.Metadata

/**
 * A Topic has a name, metadata and a thumbnail.
 */
data class TopicEntity(
    override val id: String,
    val name: String,
    val metadata: Metadata,
    val thumbnail: Image
) : Identifiable
