/*
 * Extension helpers that set View visibility from strings, flags or predicates, and hide with
 * either GONE or INVISIBLE. The ...OrHide helpers hide on null or blank input and write content
 * only when they show the view. Receivers declared nullable do nothing on null, and their
 * isNonNull checks return false.
 */
package com.solrotix.extensions

import android.net.Uri
import androidx.annotation.Px
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import com.solrotix.widgets.GlideCombinerImageView
import com.solrotix.widgets.IconView
import com.solrotix.widgets.utilities.CombinerSettings

/**
 * apply returns the blank test itself, so true means the view was hidden; for example, "  " gives
 * GONE and true.
 */
fun View.hideIfEmpty(pString: String?): Boolean =
    pString.isNullOrBlank().apply {
        if (this)
            this@hideIfEmpty.visibility = View.GONE
        else
            this@hideIfEmpty.visibility = View.VISIBLE
    }

fun View?.show(shouldDisplay: Boolean) {
    this?.visibility = if (shouldDisplay) View.VISIBLE else View.GONE
}

/**
 * With no arguments, all() is true, so the view is hidden and true is returned.
 */
fun View.hideIfAllBlank(vararg string: String?): Boolean =
    string.all { it.isNullOrBlank() }.apply {
        if (this)
            this@hideIfAllBlank.show(false)
        else
            this@hideIfAllBlank.show(true)
    }

fun GlideCombinerImageView.updateImageOrHide(
        pImageUrl: String?,
        pCombinerSettings: CombinerSettings? = null) {
    if (pImageUrl.isNullOrBlank()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        pCombinerSettings?.let { setImage(pImageUrl, it) } ?: setImage(pImageUrl)
    }
}

fun IconView.updateIconOrHide(pImageUrl: String?) {
    visibility = if (pImageUrl.isNullOrBlank()) {
        View.GONE
    } else {
        iconUri = Uri.parse(pImageUrl)
        View.VISIBLE
    }
}

fun TextView.updateTextOrHide(pLabel: String?) {
    if (pLabel.isNullOrBlank()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        text = pLabel
    }
}

fun View?.showOrInvisible(shouldDisplay: Boolean) {
    this?.visibility = if (shouldDisplay) View.VISIBLE else View.INVISIBLE
}

/** Invoke [f] callback when layout is complete */
inline fun <T : View> T.afterMeasured(crossinline f: T.() -> Unit) {
    viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Layout can pass while the view is still zero-sized, so the listener stays until both
            // sides are positive, then removes itself first so f runs once.
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver?.removeOnGlobalLayoutListener(this)
                f()
            }
        }
    })
}

fun View.isVisible() = visibility == View.VISIBLE

fun View?.isNonNullAndVisible() = this?.isVisible() ?: false

fun View.isInvisible() = visibility == View.INVISIBLE

fun View?.isNonNullAndInvisible() = this?.isInvisible() ?: false

fun View.isGone() = visibility == View.GONE

fun View?.isNonNullAndGone() = this?.isGone() ?: false

fun View.setVisibleOrGone(predicate: () -> Boolean) {
    visibility = if (predicate()) View.VISIBLE else View.GONE
}

fun View.setVisibleOrInvisible(predicate: () -> Boolean) {
    visibility = if (predicate()) View.VISIBLE else View.INVISIBLE
}

/**
 * Defaults are the current padding, so updatePadding(top = 8) changes only the top.
 */
fun View.updatePadding(
        @Px left: Int = paddingLeft,
        @Px top: Int = paddingTop,
        @Px right: Int = paddingRight,
        @Px bottom: Int = paddingBottom
) {
    setPadding(left, top, right, bottom)
}
