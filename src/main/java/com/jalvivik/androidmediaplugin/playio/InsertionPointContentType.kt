/*
 * Declares the two content types every InsertionContent must carry in type.
 */
package com.jalvivik.androidmediaplugin.playio

enum class InsertionPointContentType {
    auxiliaryContent,
    adServiceContent,
}
