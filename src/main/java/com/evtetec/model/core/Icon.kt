/*
 * Pairs a required icon string with an optional, nullable title.
 */
package com.evtetec.model.core

data class Icon(val title: String?, val icon: String)
