/*
 * Holds a logo image url, which may be null.
 */
package com.evtetec.model.core

data class Logo(val url: String?)
