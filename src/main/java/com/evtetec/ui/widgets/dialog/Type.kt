package com.evtetec.ui.widgets.dialog

/**
 * The kinds of [ModalDialogFragment]; each picks its own layout and wiring. Passed in the fragment
 * arguments as a Serializable.
 */
enum class Type {
    CONFIRMATION,
    DOWNLOAD_SIZE,
    INFORMATION,
    MULTIPLE_CHOICE,
    STORAGE_FULL
}
