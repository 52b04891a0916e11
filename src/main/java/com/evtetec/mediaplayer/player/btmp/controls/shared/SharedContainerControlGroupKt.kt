/*
 * Declares the SHARED_CONTROL_LOCK string constant, which is compiled into the JVM class
 * SharedContainerControlGroupKt.
 */
@file:JvmName("SharedContainerControlGroupKt")

package com.evtetec.mediaplayer.player.btmp.controls.shared

const val SHARED_CONTROL_LOCK = "SHARED_CONTROL_LOCK"
