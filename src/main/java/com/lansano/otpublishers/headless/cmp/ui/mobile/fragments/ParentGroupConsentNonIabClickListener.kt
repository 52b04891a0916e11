/*
 * Handles clicks on the non-IAB parent group consent toggle of an OTBottomSheetFragment, in the
 * same order as the IAB listener. The toggle's checked state is saved as group consent, copied to
 * first-party cookies, then pushed to subgroup toggles; a JSONException is logged and the later
 * steps are skipped.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.view.View

import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogger

import org.json.JSONException

internal class ParentGroupConsentNonIabClickListener(private val fragment: OTBottomSheetFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            fragment.updateGroupConsent(
                fragment.groupId,
                fragment.parentGroupConsentToggleNonIab.isChecked,
                fragment.parentGroupConsentToggleNonIab
            )

            val firstPartyCookies = fragment.groupJson?.optJSONArray("firstPartyCookies")
            // A missing groupJson or a missing or empty "firstPartyCookies" array skips the cookie
            // update.
            if (firstPartyCookies != null && firstPartyCookies.length() > 0) {
                fragment.updateFirstPartyCookieConsent(
                    fragment.groupId,
                    fragment.parentGroupConsentToggleNonIab.isChecked,
                )
            }

            // The false flag selects consent rather than legitimate interest for the subgroups.
            fragment.updateSubGroupToggles(
                fragment.parentGroupConsentToggleNonIab,
                false
            )
        } catch (e: JSONException) {
            ErrorLogger.logError(
                "Error in setting subgroup consent parent for parentGroupConsentToggleNonIab ",
                e.message,
                "OneTrust"
            )
        }
    }
}
