/*
 * Forwards a click on a parent switch to the adapter's setParentStatus with the group's parent id,
 * its own id and the switch's current checked state, the same flow as ParentCheckboxClickListener.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.view.View
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogger
import org.json.JSONException
import org.json.JSONObject

internal class ParentSwitchClickListener(
    private val holder: DetailsViewHolder,
    private val adapter: DetailsAdapter,
    private val groupObject: JSONObject
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        try {
            // A missing parent aborts through JSONException and is only logged. A missing groupId
            // becomes an empty string.
            val parentId = groupObject.getString("parent")
            val groupId = groupObject.optString("groupId", "")
            adapter.setParentStatus(parentId, groupId, holder.parentSwitch.isChecked, false)
        } catch (e: JSONException) {
            ErrorLogger.logError(
                "Error while setting parent status ",
                e.message,
                "OTPCDetailsAdapter"
            )
        }
    }
}
