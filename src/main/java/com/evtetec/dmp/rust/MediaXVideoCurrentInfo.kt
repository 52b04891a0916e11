/*
 * Wraps a single MediaXVideoFormat, which may be Unknown.
 */
package com.evtetec.dmp.rust

data class MediaXVideoCurrentInfo(
    val format: MediaXVideoFormat
)
