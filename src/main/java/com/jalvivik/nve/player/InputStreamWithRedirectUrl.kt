package com.jalvivik.nve.player

import java.io.InputStream

/**
 * An opened offline stream together with the URL that the request was redirected to, or null when
 * it was not redirected.
 */
class InputStreamWithRedirectUrl(
    val inputStream: InputStream,
    val redirectUrl: String?,
)
