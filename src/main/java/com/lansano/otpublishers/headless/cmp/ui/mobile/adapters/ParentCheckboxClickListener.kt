/*
 * Handles a click on a subgroup's parent checkbox by passing the group's parent id, its own id and
 * the checkbox's current checked state to the adapter's setParentStatus.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.view.View
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogger
import org.json.JSONException
import org.json.JSONObject

internal class ParentCheckboxClickListener(
    private val holder: DetailsViewHolder,
    private val adapter: DetailsAdapter,
    private val groupObject: JSONObject,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        try {
            // parent is required: if it is absent, getString throws and the error is only logged.
            // A missing groupId becomes an empty string.
            val parentId = groupObject.getString("parent")
            val groupId = groupObject.optString("groupId", "")
            adapter.setParentStatus(parentId, groupId, holder.parentCheckBox.isChecked, false)
        } catch (e: JSONException) {
            ErrorLogger.logError(
                "Error while setting parent status ",
                e.message,
                "OTPCDetailsAdapter",
            )
        }
    }
}
