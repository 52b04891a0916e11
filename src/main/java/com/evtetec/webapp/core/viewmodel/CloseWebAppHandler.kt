/*
 * Contract for hiding or removing a web app fragment by tag.
 */
package com.evtetec.webapp.core.viewmodel

interface CloseWebAppHandler {
    fun hide(fragmentTag: String)
    fun remove(fragmentTag: String)
}
