/*
 * On show, keeps the dialog as a.o, calls q.r when e.j passes for OT_PConCreateDialog and E is
 * set, titles it from G, makes the sheet frame transparent and installs z.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout

import com.evtetec.braze.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.UI.Helper.q
import com.lansano.otpublishers.headless.UI.mobiledatautils.e

class y(val a: a0, val b: Dialog) : DialogInterface.OnShowListener {
  override fun onShow(dialogInterface: DialogInterface?) {
    a.o = dialogInterface as BottomSheetDialog

    if (e.j(a.activity, "OT_PConCreateDialog") && a.E != null) {
      q.r(a.requireActivity(), a.o)
    }
    // Blocks cancelling by back key and by outside touch, so what back does is left to the z
    // listener set at the end.
    a.o.setCancelable(false)
    a.o.setCanceledOnTouchOutside(false)

    val pcProperty = a.G
    if (null != pcProperty) {
      // set title
      a.o.setTitle(pcProperty.l)
    }

    val bottomSheet = b.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
    bottomSheet.setBackgroundColor(Color.parseColor("#00000000"))

    a.o.setOnKeyListener(z(a))
  }
}
