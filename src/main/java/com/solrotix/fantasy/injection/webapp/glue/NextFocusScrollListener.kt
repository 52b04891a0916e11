package com.solrotix.fantasy.injection.webapp.glue

import androidx.core.widget.NestedScrollView
import com.solrotix.fantasy.lm.football.R
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.r3
import io.reactivex.functions.Predicate

/**
 * Wraps either a settings fragment or a boolean function.
 *
 * As a scroll listener, it points the focused view's next focus-down target at the following
 * focusable view once the scroll view reaches its bottom, and at the category description
 * otherwise. As a [Predicate], it forwards the test to the wrapped function.
 */
internal class NextFocusScrollListener(
    private val target: Any
) : Predicate<Any>, NestedScrollView.d {

    /**
     * Runs only when the wrapped target is an r3 fragment; any other target throws a
     * ClassCastException at the cast below.
     */
    override fun a(
        view: NestedScrollView
    ) {
        val fragment = target as r3
        val focusableViews = fragment.d0
        view.getChildAt(0).let { childAt ->
            if ((childAt.bottom - view.height - view.scrollY) == 0) {
                // Scrolled to the bottom
                fragment.d?.let {
                    if (it.hasFocus()) {
                        // Re-reads fragment.d instead of using it; a view missing from d0, or the
                        // last one, leaves the target unchanged.
                        val currentIndex = focusableViews.indexOf(fragment.d!!)
                        if (currentIndex >= 0 && currentIndex < focusableViews.size - 1) {
                            val nextView = focusableViews[currentIndex + 1]
                            fragment.d?.nextFocusDownId = nextView.id
                        }
                    }
                }
            } else {
                fragment.d?.nextFocusDownId = R.id.tv_category_desc
            }
        }
    }

    /**
     * The target must be a pinwheel function returning Boolean; otherwise either cast throws.
     */
    override fun test(t: Any): Boolean = (target as com.evtetec.pinwheel.a).invoke(t) as Boolean
}
