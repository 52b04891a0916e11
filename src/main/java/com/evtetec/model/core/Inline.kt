/*
 * Holds a required action string with an optional title and icon.
 */
package com.evtetec.model.core

data class Inline(val action: String, val title: String?, val icon: String?)
