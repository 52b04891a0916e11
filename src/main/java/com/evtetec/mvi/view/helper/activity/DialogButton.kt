/*
 * Pairs a button label with the click listener that AlertDialog buttons take.
 */
package com.evtetec.mvi.view.helper.activity

import android.content.DialogInterface

data class DialogButton(
    val label: String,
    val action: DialogInterface.OnClickListener
)
