/*
 * Holds a module-internal string constant, compiled into a JVM class named TokenRepositoryKt.
 */
@file:JvmName("TokenRepositoryKt")

package com.evtetec.identity.token

internal const val NETWORK_TOKEN = "NETWORK_TOKEN"
