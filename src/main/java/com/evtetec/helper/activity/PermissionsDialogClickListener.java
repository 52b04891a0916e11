/*
 * Forwards each dialog button click, with the dialog and button index, to
 * PermissionsHelper.cancelDialog.
 */
package com.evtetec.helper.activity;

import android.content.DialogInterface;

/** Non-lambda implementation of the dialog onClickListener. */
public final class PermissionsDialogClickListener
        implements android.content.DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PermissionsHelper.cancelDialog(dialog, which);
    }
}
