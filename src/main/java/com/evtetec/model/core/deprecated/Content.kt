/*
 * Holds a content identifier plus a type, which may be null.
 */
package com.evtetec.model.core.deprecated

data class Content(val id: String, val type: String?)
