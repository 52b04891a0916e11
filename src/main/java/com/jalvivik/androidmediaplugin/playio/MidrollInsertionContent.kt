/*
 * Adds an optional Int midrollIndex to InsertionContent.
 */
package com.jalvivik.androidmediaplugin.playio

interface MidrollInsertionContent : InsertionContent {
    val midrollIndex: Int?
}
