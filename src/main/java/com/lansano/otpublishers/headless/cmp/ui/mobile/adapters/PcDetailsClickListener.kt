/*
 * Opens the adapter's shared details dialog for a tapped group. The group's JSON is passed as a
 * fragment argument, and for groups with children the list position is passed too.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import com.lansano.otpublishers.headless.Internal.JsonUtils2
import org.json.JSONObject

internal class PcDetailsClickListener(
    private val adapter: SubgroupAdapter,
    private val position: Int,
    private val groupObject: JSONObject,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val pcDetailsFragmentRef = adapter.pcDetailsFragment
        // This block runs when the fragment is null or not yet added. With a null fragment the
        // later steps do nothing, and an already added fragment is left alone so it is not shown
        // twice.
        if (pcDetailsFragmentRef?.isAdded != true) {
            val args = Bundle().apply {
                putString(
                    "SUBGROUP_ARRAY",
                    JSONObjectInstrumentation.toString(groupObject),
                )
                // PARENT_POSITION is set only when JsonUtils2 does not report the children array
                // as null or empty.
                if (!JsonUtils2.isJsonArrayNullOrEmpty(groupObject.optJSONArray("children"))) {
                    putInt(
                        "PARENT_POSITION",
                        position,
                    )
                }
            }
            adapter.pcDetailsFragment?.arguments = args
            adapter.pcDetailsFragment?.run {
                // The cast throws ClassCastException if the adapter's context is not a
                // FragmentActivity.
                val fragmentActivity = adapter.context as FragmentActivity
                val transaction = fragmentActivity.supportFragmentManager.beginTransaction()
                show(transaction, "OT_PC_DETAILS")
            }
        }
    }
}
