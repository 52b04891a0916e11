/*
 * Shows a short Snackbar with text read from a string resource through StringHelper. The public
 * showToast first picks an anchor view by walking up from the given view, then hands the anchor
 * and resolved text to the private overload.
 */
package com.evtetec.mvi.view.helper.app

import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar

class SnackBarHelper(
    val stringHelper: StringHelper
) {

    fun showToast(view: View, @StringRes resId: Int) {
        val inferredView = findTopMostCoordinatorLayout(view)
        val snackbar = stringHelper.retrieve(resId)
        showToast(inferredView, snackbar)
    }

    private fun showToast(view: View, message: String) {
        val snackBar = Snackbar.make(view, message, Toast.LENGTH_SHORT)
        snackBar.show()
    }

    /**
     * Each CoordinatorLayout met overwrites the result, so the outermost one below the content
     * frame wins. The walk stops at the content frame or when a parent is not a View. If nothing
     * matched, startFromView is returned.
     */
    private fun findTopMostCoordinatorLayout(startFromView: View): View {
        var topMostCoordinatorLayout: View? = null
        var allowTraverseParent: View? = startFromView

        do {
            if (allowTraverseParent is CoordinatorLayout) {
                topMostCoordinatorLayout = allowTraverseParent as View?
            }
            if (allowTraverseParent is FrameLayout && android.R.id.content == allowTraverseParent.id) {
                // A coordinator found on the way up wins over the content frame
                topMostCoordinatorLayout = topMostCoordinatorLayout ?: allowTraverseParent
                break
            }
            val parent = allowTraverseParent!!.parent
            allowTraverseParent = if (parent is View) parent else null
        } while (allowTraverseParent != null)

        return topMostCoordinatorLayout ?: startFromView
    }
}
