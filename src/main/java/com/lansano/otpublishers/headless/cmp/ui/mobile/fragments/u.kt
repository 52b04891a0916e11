/*
 * On click, passes id n0 and toggle N's checked state, with the toggle, to q, then to p.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.view.View

class u(val a: x) : View.OnClickListener {
  override fun onClick(v: View?) {
    val id: String = a.n0
    val status: Boolean = a.N.isChecked()
    a.q(id, status, a.N)

    a.p(a.n0, a.N.isChecked())
  }
}
