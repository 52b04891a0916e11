/*
 * Declares the three placements an InsertionPoint2 can report through placement.
 */
package com.jalvivik.androidmediaplugin.playio

enum class InsertionPointPlacement {
    bumperPreroll, preroll, midroll
}
