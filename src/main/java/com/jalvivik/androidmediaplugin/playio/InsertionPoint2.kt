/*
 * Describes an insertion point by its id, a Long offset and a placement.
 */
package com.jalvivik.androidmediaplugin.playio

interface InsertionPoint2 {
    val id: String
    val offset: Long
    val placement: InsertionPointPlacement
}
