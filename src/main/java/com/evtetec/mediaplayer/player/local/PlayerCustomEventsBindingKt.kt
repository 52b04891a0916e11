/*
 * Holds a file-private constant, 100, under the JVM class name PlayerCustomEventsBindingKt.
 */
@file:JvmName("PlayerCustomEventsBindingKt")

package com.evtetec.mediaplayer.player.local

private const val PERCENT_100 = 100
