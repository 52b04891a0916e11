package com.evtetec.ui.widgets.dialog

/**
 * All [ModalDialogFragment] click events
 */
sealed class ModalEvent {
    /**
     * Triggered when [ModalDialogFragment]'s positive button is clicked.
     */
    object PositiveButtonClick : ModalEvent()

    /**
     * Triggered when [ModalDialogFragment]'s negative button is clicked.
     */
    object NegativeButtonClick : ModalEvent()
}
