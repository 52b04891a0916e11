/*
 * Percent-decodes a URL as UTF-8, so "a%20b+c" becomes "a b c", and returns the input unchanged if
 * that encoding is reported unsupported.
 */
package com.solrotix.fantasy.util

import com.solrotix.utilities.LogHelper

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

private val TAG = "NetworkUtilskt"

fun decodeUrl(url: String): String {
    var decodedUrl = url
    try {
        decodedUrl = URLDecoder.decode(url, "UTF-8")
    } catch (e: UnsupportedEncodingException) {
        LogHelper.e(TAG, "Error decoding url ($url): $e")
    }

    return decodedUrl
}
