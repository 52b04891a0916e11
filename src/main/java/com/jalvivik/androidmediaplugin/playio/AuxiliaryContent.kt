/*
 * Adds an id, a duration, a required path and optional visuals to InsertionContent.
 */
package com.jalvivik.androidmediaplugin.playio

interface AuxiliaryContent : InsertionContent {
    val auxId: String?
    val duration: Long
    val path: String
    val visuals: List<InsertionVisual>?
}
