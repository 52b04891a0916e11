/*
 * Holds the text default that Share uses; JvmName sets the JVM facade class to ShareKt.
 */
@file:JvmName("ShareKt")

package com.evtetec.cuento.webapp.article.espn.models

const val EMPTY_STRING = ""
