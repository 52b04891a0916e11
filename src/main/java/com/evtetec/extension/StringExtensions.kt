/*
 * String helpers for blank filtering, lowercasing by locale, null-tolerant Int parsing and UTF-8
 * encoding.
 */
package com.evtetec.extension

import java.util.Locale

fun String?.takeUnlessNullOrBlank(): String? =
    if (isNullOrBlank()) null else this

fun String.toDefaultLocaleLowerCase(): String =
    lowercase(Locale.getDefault())

/**
 * A fixed English locale keeps results the same whatever the device language is, unlike the
 * default-locale variant above.
 */
fun String.toEnglishLocalLowerCase(): String =
    lowercase(Locale.ENGLISH)

/**
 * Null input and text that is not a valid Int, including out-of-range numbers, both yield null.
 */
fun String?.toIntOrNull(): Int? =
    try {
        this?.toInt()
    } catch (e: NumberFormatException) {
        null
    }

fun String.toUtf8ByteArray(): ByteArray =
    toByteArray(charset = Charsets.UTF_8)
