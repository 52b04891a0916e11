package com.evtetec.paywall.cookie.sports

import android.webkit.CookieManager

/**
 * Writes the insider migration cookie that the sports web pages read.
 */
object CookieUtils {
    private const val INSIDER_MIGRATION_COOKIE_NAME = "bw3"

    /**
     * Sets the insider migration cookie for the given url, with the given value; with no value the
     * cookie is still set, empty.
     */
    @JvmStatic
    fun setInsiderMigrationCookie(url: String?, value: String?) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setCookie(url, INSIDER_MIGRATION_COOKIE_NAME + "=" + value.orEmpty())
        cookieManager.flush()
    }
}
