/*
 * Group attributes that supply a URL string instead of child cards.
 */
package com.evtetec.prism.card

interface GroupPlaceholderAttributes : GroupAttributes {
    val url: String
}
