/*
 * Error report: descriptive strings and a code, a fatal flag and an optional exception.
 */
package com.evtetec.dmp.rust

data class MediaXErrorInfo(
    val category: String,
    val code: Int,
    val cause: String,
    val trace: String,
    val native: String,
    val response: String,
    val fatal: Boolean,
    val exception: Exception?
)
