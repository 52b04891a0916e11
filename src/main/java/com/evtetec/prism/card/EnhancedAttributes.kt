/*
 * Regular card attributes plus optional content id and secondary text.
 */
package com.evtetec.prism.card

interface EnhancedAttributes : RegularAttributes {
    val contentId: String?
    val secondaryText: String?
}
