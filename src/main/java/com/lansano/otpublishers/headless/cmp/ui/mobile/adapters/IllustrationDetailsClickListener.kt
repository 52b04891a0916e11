package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.IabIllustrationDetailsFragment
import org.json.JSONObject

/**
 * Opens the IAB illustration details dialog for the clicked group.
 * */
internal class IllustrationDetailsClickListener(
    private val adapter: DetailsAdapter,
    private val groupObject: JSONObject,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val illustrationFragment = IabIllustrationDetailsFragment.Factory.create(
            adapter.otConfiguration,
            groupObject,
            adapter.pcData ?: return
        )
        illustrationFragment.setUpIabListener(adapter.otPublishersSdk)
        // A fresh instance from Factory.create is never added yet, so this branch always runs.
        if (!illustrationFragment.isAdded) {
            // If the adapter context is not a FragmentActivity, the click silently does nothing.
            val fragmentActivity = adapter.context as? FragmentActivity
            fragmentActivity?.apply {
                val transaction = supportFragmentManager.beginTransaction()
                illustrationFragment.show(transaction, "OT_IAB_ILLUSTRATION_DETAILS_TAG")
            }
        }
    }
}
