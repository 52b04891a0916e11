/*
 * On back-key release, logs event b(6) when E is set, calls a.d(2, true) and returns true so the
 * dialog skips its own back handling; other keys return false.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.content.DialogInterface
import android.view.KeyEvent

import com.lansano.otpublishers.headless.Internal.Event.b
import com.lansano.otpublishers.headless.UI.Helper.q

/**
 * Custom key listener to differentiate user actions on back button.
 */
class z(val a: a0) : DialogInterface.OnKeyListener {
  override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
      if (a.E != null) q.s(b(6), a.C)
      a.d(2, true)
      return true
    } else return false
  }
}
