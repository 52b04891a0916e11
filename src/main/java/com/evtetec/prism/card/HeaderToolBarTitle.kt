/*
 * Supplies the title text shown for a header toolbar.
 */
package com.evtetec.prism.card

interface HeaderToolBarTitle {
    val title: String
}
