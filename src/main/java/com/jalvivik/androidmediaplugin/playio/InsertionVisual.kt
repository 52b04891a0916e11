/*
 * Describes one visual by its element type and four optional string keys.
 */
package com.jalvivik.androidmediaplugin.playio

interface InsertionVisual {
    val dictionaryKey: String?
    val imageId: String?
    val resourceKey: String?
    val text: String?
    val type: InsertionPointVisualElementType
}
