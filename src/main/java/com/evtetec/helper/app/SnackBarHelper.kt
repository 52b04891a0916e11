/*
 * Shows short Snackbars from a view or a string resource, optionally anchored to another view. It
 * can attach them to the outermost CoordinatorLayout below the activity's content frame instead of
 * to the given view.
 */
package com.evtetec.helper.app

import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class SnackBarHelper(private val stringHelper: StringHelper) {

    /**
     * Walks up the parents, keeping the last CoordinatorLayout seen so that the outermost one
     * wins, and stops at the android.R.id.content FrameLayout. Example: a button inside
     * coordinator A inside coordinator B inside content returns B. With no coordinator it returns
     * the content frame, and if the walk leaves the tree without reaching that frame, it returns
     * the start view.
     */
    private fun findTopMostCoordinatorLayout(startFromView: View): View {
        var lastFoundCoordinatorLayout: CoordinatorLayout? = null
        var currentView: View? = startFromView
        while (currentView != null) {
            if (currentView is CoordinatorLayout)
                lastFoundCoordinatorLayout = currentView
            if (currentView is FrameLayout && android.R.id.content == currentView.id)
                break
            currentView = currentView.parent as? View
        }
        return when {
            lastFoundCoordinatorLayout != null -> lastFoundCoordinatorLayout
            currentView != null -> currentView
            else -> startFromView
        }
    }

    private fun showToast(view: View, message: String, anchorView: View?) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).apply {
            if (anchorView != null) {
                // setAnchorView detaches the listeners of an earlier anchor before it attaches to
                // this one, so old anchors do not keep reacting.
                setAnchorView(anchorView)
            }

        }
            .show()
    }

    fun showToast(view: View, message: String, topMostCoordinatorLayout: Boolean = false, anchorView: View? = null) =
        showToast(if (topMostCoordinatorLayout) findTopMostCoordinatorLayout(view) else view, message, anchorView)

    /**
     * Resolves the resource to text first, then takes the same path as the String overload.
     */
    fun showToast(view: View, @StringRes resId: Int, topMostCoordinatorLayout: Boolean = false, anchorView: View? = null) =
        showToast(view, stringHelper.retrieve(resId), topMostCoordinatorLayout, anchorView)
}
