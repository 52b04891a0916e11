package com.jalvivik.androidmediaplugin.playio

interface InsertionContent {
    /**
     * Whether the content requires playout or not.
     */
    val playoutRequired: Boolean
    /**
     * Every content carries a type; a subtype only when it has one (its readers treat it as optional).
     */
    val type: InsertionPointContentType
    val subType: InsertionPointContentSubType?
}
