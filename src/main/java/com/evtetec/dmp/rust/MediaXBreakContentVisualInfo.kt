/*
 * Describes one visual of a break item; every field except type is nullable.
 */
package com.evtetec.dmp.rust

data class MediaXBreakContentVisualInfo(
    val type: String,
    val resourceKey: String?,
    val dictionaryKey: String?,
    val text: String?,
    val imageId: String?,
)
