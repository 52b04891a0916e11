/*
 * When the vendor filter dialog resumes, this picks a view in its Google vendor detail fragment
 * and focuses it after one second. It picks the consent card if that is visible, else the policy
 * URL text if that is non-empty.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lansano.otpublishers.headless.Internal.CmpUtils

class ConsentCardLifecycleObserver(
    val owner: VendorFilterDialogFragment,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        if (event == Lifecycle.Event.ON_RESUME) {
            val focusTarget =
                owner.googleVendorDetailTVFragment
                    .run {
                        // If neither is shown, it returns without touching focus.
                        when {
                            consentCard.visibility == View.VISIBLE -> consentCard

                            !CmpUtils.isNullOrEmpty(tvPolicyUrl.text.toString()) -> tvPolicyUrl

                            else -> null
                        }
                    } ?: return

            // The target is made important for accessibility before the delayed focus request, so
            // screen readers can report it.
            ViewCompat.setImportantForAccessibility(focusTarget, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES)
            focusTarget.postDelayed(FocusRequester(focusTarget), 1000)
        }
    }
}
