/*
 * Handles clicks on the IAB parent group consent toggle of an OTBottomSheetFragment. It writes the
 * toggle's checked state as the group consent, then to first-party cookies, then pushes it down to
 * the subgroup toggles. A JSONException is logged and skips the remaining steps.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.view.View

import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogger

import org.json.JSONException

internal class ParentGroupConsentClickListener(private val fragment: OTBottomSheetFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            fragment.updateGroupConsent(
                fragment.groupId,
                fragment.parentGroupConsentToggle.isChecked,
                fragment.parentGroupConsentToggle
            )

            val firstPartyCookies = fragment.groupJson?.optJSONArray("firstPartyCookies")
            // Cookie consent is updated only when groupJson has a non-empty "firstPartyCookies"
            // array; a null groupJson skips it.
            if (firstPartyCookies != null && firstPartyCookies.length() > 0) {
                fragment.updateFirstPartyCookieConsent(
                    fragment.groupId,
                    fragment.parentGroupConsentToggle.isChecked,
                )
            }
            // Passes false, whereas the legitimate-interest listener passes true, so the subgroups
            // get the consent state.
            fragment.updateSubGroupToggles(
                fragment.parentGroupConsentToggle,
                false
            )
        } catch (e: JSONException) {
            ErrorLogger.logError(
                "Error in setting subgroup consent parent for parentGroupConsentToggle ",
                e.message,
                "OneTrust"
            )
        }
    }
}
