/*
 * Pairs a dialog button label with the listener run when it is clicked.
 */
package com.evtetec.helper.activity

import android.content.DialogInterface

data class DialogButton(
    val label: String,
    val action: DialogInterface.OnClickListener
)
