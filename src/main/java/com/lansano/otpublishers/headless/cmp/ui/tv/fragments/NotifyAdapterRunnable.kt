/*
 * Redraws the vendor detail list and sets focus position 2, only when an adapter exists.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

class NotifyAdapterRunnable(
    val owner: VendorDetailTVFragment,
) : Runnable {
    override fun run() {
        owner.adapter?.apply {
            notifyDataSetChanged()
            owner.focusPosition = 2
        }
    }
}
