package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.content.DialogInterface
import android.view.KeyEvent

class w(val a: x) : DialogInterface.OnKeyListener {
  override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
    // Handle back button
    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
      a.dismiss()
      a.I?.a(4)
    }

    // Returns true if the key has been handled, which stops propagation. False allows it to bubble
    // up.
    return false
  }
}
