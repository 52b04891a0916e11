/*
 * Effect that carries a URL for the view to open as a web page.
 */
package com.solrotix.disney.media.player.viewmodel

import com.solrotix.mvi.MviEffect

data class OpenWebPage(
    val url: String,
) : MviEffect
