/*
 * Shared string literals: text for null and empty, a URL scheme, unit symbols, content type names
 * and separators.
 */
@file:JvmName("StringConstantsKt")

package com.evtetec.core

const val LOWER_CASE_NULL_VALUE = "null"
const val EMPTY_STRING = ""
const val HTTPS = "https"
const val DEGREE = "°"
const val PERCENTAGE = "%"

//Types
const val TYPE_PHOTO = "photo"
const val TYPE_GALLERY = "gallery"

//Seperators
const val NEW_LINE = "\n"
/**
 * Includes a trailing space after the comma.
 */
const val COMMA_SEPARATOR = ", "
const val WHITESPACE = " "
const val COLON = ":"
const val COLON_SLASH = "://"
