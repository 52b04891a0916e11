/*
 * On each ON_RESUME of the observed lifecycle, picks one view of fragment.vendorDetailTVFragment,
 * marks it important for accessibility and schedules d(view, 1) on it one second later. Every
 * other lifecycle event is ignored.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.installations.d
import com.lansano.otpublishers.headless.Internal.c

internal class a2(
    private val fragment: b2
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if(event == Lifecycle.Event.ON_RESUME) {
            // a() is called before any check runs. Then the first match wins: a visible
            // consentCard, else a visible legIntCard, else a policy URL view whose text fails c.q,
            // else null, and nothing is posted.
            val targetView = with(fragment.vendorDetailTVFragment) {
                a()
                when {
                    consentCard.isVisible -> consentCard
                    legIntCard.isVisible -> legIntCard
                    !c.q(tvPolicyUrl.text.toString()) -> tvPolicyUrl
                    !c.q(tvPolicyLiUrl.text.toString()) -> tvPolicyLiUrl
                    else -> null
                }
            }

            targetView?.let { view ->
                view.apply {
                    setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
                    postDelayed(
                        d(view, 1), 1000
                    )
                }
            }
        }
    }
}
