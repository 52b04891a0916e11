/*
 * Holds the string constant "dmp-user-agent" in a JVM class named DmpModuleKt.
 */
@file:JvmName("DmpModuleKt")

package com.evtetec.mediaplayer.player.dmp.injection

const val DMP_USER_AGENT = "dmp-user-agent"
