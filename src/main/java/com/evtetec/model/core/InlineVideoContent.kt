/*
 * Wraps a Content in an Identifiable so it can be addressed by id.
 */
package com.evtetec.model.core

import com.evtetec.model.core.deprecated.Content

data class InlineVideoContent(
    override val id: String,
    val content: Content
) : Identifiable
