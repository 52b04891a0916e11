@file:JvmName("NielsenReceiverKt")

package com.evtetec.nielsen

/** Name for Nielsen SDK performance measuring */
internal const val MEASURE_NIELSEN_SDK = "nielsen"
