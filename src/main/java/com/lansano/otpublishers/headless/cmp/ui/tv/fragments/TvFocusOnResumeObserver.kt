/*
 * On ON_RESUME, picks a focus target in the settings fragment. It chooses the partners link view
 * when the JSON flag IS_PARTNERS_LINK is true, otherwise the first visible of firstView,
 * secondView and thirdView. The target is marked important for accessibility, and a
 * ViewFocusRunnable focuses it 1000 ms later.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class TvFocusOnResumeObserver(private val consentFragment: ActionHandler) : LifecycleEventObserver {


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            consentFragment.settingsFragment?.let { detailFragment ->
                val firstFocus: View? =
                    if (detailFragment.json!!.optBoolean("IS_PARTNERS_LINK")) detailFragment.partnersLinkView
                    else if (detailFragment.firstView!!.visibility == View.VISIBLE) detailFragment.firstView
                    else if (detailFragment.secondView!!.visibility == View.VISIBLE) detailFragment.secondView
                    else if (detailFragment.thirdView!!.visibility == View.VISIBLE) detailFragment.thirdView
                    else null

                // When none of the three views is visible, nothing is posted.
                if (firstFocus != null) {
                    firstFocus.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    firstFocus.postDelayed(ViewFocusRunnable(firstFocus), 1000)

                }
            }
        }
    }


}
