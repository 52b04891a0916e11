/*
 * Pairs a string id with a Content item from the deprecated package.
 */
package com.evtetec.model.core

import com.evtetec.model.core.deprecated.Content

data class HeroContent(override val id: String, val content: Content) : Identifiable
