/*
 * Holds file-private default values for player settings, compiled into a JVM class named
 * PlayerConfigurationKt.
 */
@file:JvmName("PlayerConfigurationKt")

package com.evtetec.mediaplayer.data

private const val DEFAULT_AD_TIMEOUT_SECONDS = 10L
private const val DEFAULT_ANIMATION_TIME_MS = 250L
private const val DEFAULT_AUTO_HIDE_TIME = 5L
private const val DEFAULT_JUMP_SECONDS = 10
/**
 * In seconds, whereas PlayerConfiguration stores its one-second tick default as 1000 ms.
 */
private const val DEFAULT_SEEK_TICK_RATE = 1L
