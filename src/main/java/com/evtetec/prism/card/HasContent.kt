/*
 * Optional content, looked up by the ComponentData content helpers.
 */
package com.evtetec.prism.card

import com.evtetec.model.core.Content

interface HasContent {
    val content: Content<*>?
}
