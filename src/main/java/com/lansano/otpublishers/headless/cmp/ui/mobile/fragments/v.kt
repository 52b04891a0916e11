/*
 * On click, sends toggle M's checked state for id n0 to H's legit-interest update, posts event
 * b(11) with the id and 1 or 0 when f0 is set, then calls m with the toggle.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.view.View

import com.lansano.otpublishers.headless.Internal.Event.b
import com.lansano.otpublishers.headless.UI.Helper.q

class v(val a: x) : View.OnClickListener {
  override fun onClick(v: View?) {
    val id: String = a.n0
    val status: Boolean = a.M.isChecked()
    val toggle = a.M
    a.H?.updatePurposeLegitInterest(id, status)

    // Record event
    val uiEvent: b = b(11)
    uiEvent.b = id
    uiEvent.c = if (status) 1 else 0

    if (a.f0 != null) q.s(uiEvent, a.Z)

    a.m(toggle, status)
  }
}
