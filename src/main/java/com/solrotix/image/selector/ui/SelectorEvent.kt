/*
 * Closed set of three singleton selector events: up, close and save clicks.
 */
package com.solrotix.image.selector.ui

sealed class SelectorEvent {
    object UpClick : SelectorEvent()
    object CloseClick : SelectorEvent()
    object SaveClick : SelectorEvent()
}
