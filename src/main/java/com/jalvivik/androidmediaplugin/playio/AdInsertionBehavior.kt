/*
 * Declares the three AdInsertionBehavior constants, in the order Interrupt, Replace, InStream.
 */
package com.jalvivik.androidmediaplugin.playio

enum class AdInsertionBehavior {
    Interrupt, Replace, InStream
}
