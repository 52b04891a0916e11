/*
 * Opens the consent sheet for a custom-preference row, building its arguments from
 * CustomPrefAdapter's fields at click time.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.ConsentSheetFragment

class PurposeOptionClickListener(
    private val optionsFragment: ConsentSheetFragment,
    private val adapter: CustomPrefAdapter,
    private val holder: CustomPrefAdapter.CustomPrefViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Returns early while the fragment is already attached, so repeated taps do not show the
        // same instance twice.
        if (optionsFragment.isAdded) return
        val purposeOptionsBundle = Bundle()
        // The full list is sent together with the tapped row's current position under a separate
        // key.
        purposeOptionsBundle.putParcelableArrayList(
            "CUSTOM_PREF_ARRAY",
            adapter.customPreferences
        )
        purposeOptionsBundle.putString("ITEM_LABEL", adapter.label)
        purposeOptionsBundle.putString("ITEM_DESC", adapter.description)
        purposeOptionsBundle.putInt(
            "ITEM_POSITION",
            holder.adapterPosition
        )
        purposeOptionsBundle.putString("DESC_TEXT_COLOR", adapter.descTextColor)
        purposeOptionsBundle.putBoolean(
            "PURPOSE_TOGGLE_STATE",
            adapter.toggleState
        )
        optionsFragment.arguments = purposeOptionsBundle
        // The data handler is set directly on the fragment rather than passed through the bundle.
        optionsFragment.dataUtils = adapter.dataUtils
        // The cast throws ClassCastException if the adapter's context is not a FragmentActivity.
        optionsFragment.show(
            (adapter.context as FragmentActivity).supportFragmentManager,
            "OT_CONSENT_PREF_OPTION_FRAGMENT_TAG"
        )
    }
}
