/*
 * A contract for showing and hiding a player UI element.
 */
package com.evtetec.mediaplayer.widgets.animations

interface PlayerDisplayable {

    fun display()

    fun hide()
}
