// Stands in for the newer sign-in SDK's open-URL prompt (its source is not in the tree): its listener takes the answers
// of the older library's DIDBrowserPromptDialog (stubs/did-session), which asks the guest.
package com.evtetec.id.android.lightbox

import com.evtetec.id.android.activities.DIDBrowserPromptDialog

object BrowserPromptDialog {
    interface BrowserPromptListener : DIDBrowserPromptDialog.BrowserPromptListener
}
