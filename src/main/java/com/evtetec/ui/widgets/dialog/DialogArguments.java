/*
 * Reads the value stored under "dialog_type" from a Bundle, requested as class Type.
 */
package com.evtetec.ui.widgets.dialog;

import android.os.Bundle;

import java.io.Serializable;

public final class DialogArguments {

  public static Serializable getDialogType(Bundle bundle) {
    return bundle.getSerializable("dialog_type", Type.class);
  }
}
