/*
 * An insertion point that also carries an ordered list of contents.
 */
package com.jalvivik.androidmediaplugin.playio

interface InsertionPointGroup : InsertionPoint2 {
    val content: List<InsertionContent>
}
