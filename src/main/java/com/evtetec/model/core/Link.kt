/*
 * Pairs a url with a span given by start and length.
 */
package com.evtetec.model.core

data class Link(val start: Int, val length: Int, val url: String)
