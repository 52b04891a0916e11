package com.fentatia.player.util

import java.net.HttpCookie
import java.net.URI

/**
 * A cookie for the player's requests and the address it belongs to, as the engine builders put it
 * into the installed cookie store (CookieStore.add(uri, cookie)).
 */
data class HttpCookieEntry(
    val uri: URI,
    val cookie: HttpCookie
)
