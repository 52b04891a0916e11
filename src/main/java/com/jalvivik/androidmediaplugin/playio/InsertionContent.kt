package com.jalvivik.androidmediaplugin.playio

interface InsertionContent {
    /**
     * Whether the content requires playout or not.
     */
    val playoutRequired: Boolean
    /**
     * Every content carries a non-null type and subType.
     */
    val type: InsertionPointContentType
    val subType: InsertionPointContentSubType
}
