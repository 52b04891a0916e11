package com.solrotix.fantasy.inapppurchase.nudge

import android.app.Activity
import javax.inject.Inject

/**
 * Class to show linked/unlinked toasts based on return codes.
 */
class AccountLinkToastProvider @Inject constructor(val toastCreator: ToastCreator) {

    /**
     * Shows the toast that matches the result code of an accepted request.
     *
     * @return True if toast was shown. False if not.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, activity: Activity): Boolean {
        // Result codes are looked at only for request codes this class owns.
        val shouldAccept : Boolean = shouldAcceptRequestCode(requestCode)
        val rc : Boolean
        if (shouldAccept) {
            rc = when (resultCode) {
                // 100 means linked and 101 means unlinked; any other code shows nothing and
                // returns false.
                100 -> {
                    displayLinkedToast(activity)
                }
                101 -> {
                    displayUnlinkedToast(activity)
                }
                else -> {
                    false
                }
            }
        } else {
            rc = false
        }
        return rc
    }

    /**
     * Show a toast regarding successfully linked account.
     */
    private fun displayLinkedToast(activity: Activity): Boolean {
        toastCreator.showToastForKey("iap.Link_Toast_Success_Title", "iap.Link_Toast_Success_Text", activity)
        return true
    }

    /**
     * Show a toast regarding unsuccessfully linked account.
     */
    private fun displayUnlinkedToast(activity: Activity): Boolean {
        // The unlinked case has a title key only and passes null for the body text.
        toastCreator.showToastForKey("iap.Purchase_Confirmation", null, activity)
        return true
    }

    /**
     * OnActivityResult is called multiple times for different flows of the app.
     * WE want to make sure that only a request code that comes from our nudge is handled
     * properly.
     */
    private fun shouldAcceptRequestCode(requestCode: Int): Boolean {
        // Only these two request codes come from the nudge flows; other activity results go to
        // other handlers.
        return requestCode == 1672 ||
                requestCode == 138
    }
}
